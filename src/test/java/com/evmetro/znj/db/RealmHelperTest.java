/*
 * Checks RealmHelper's local storage directly under Robolectric, without the server or any screen.
 * Each test covers one kind of record: user info, search words, addresses, sensitive words, forum
 * sort order, order keywords, app version info and message drafts. It checks how repeated inserts
 * replace or merge rows, what lookups return when nothing matches, and how the delete calls clear
 * rows.
 */
package com.evmetro.znj.db;

import static com.evmetro.znj.AppTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evmetro.znj.community.forum.bean.ForumSort;
import com.evmetro.znj.locallife.message.DraftBean;
import com.evmetro.znj.login.entity.DbUserInfo;
import com.evmetro.znj.mine.address.bean.AdressBean;
import com.evmetro.znj.mine.order.list.search.SearchInfo;
import com.evmetro.znj.search.model.DbSearchWord;
import com.evmetro.znj.splash.SensitiveWord;
import com.evmetro.znj.upgrade.UpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {
    @Test
    public void userInfoIsReplacedByUidAndDeleted() {
        // Two inserts with the same uid leave the second nickname, so a record with an existing
        // uid replaces the stored one.
        RealmHelper.insertUserInfo(user(1, "a"));
        RealmHelper.insertUserInfo(user(1, "b"));
        assertEquals("b", RealmHelper.getUserInfo().getNickname());
        RealmHelper.deleteUserInfo();
        assertNull(RealmHelper.getUserInfo());
    }

    @Test
    public void searchWordsAreKeptOncePerWordAndType() {
        // The repeated "tea" with type 1 is stored once. The same word with type 2 is a separate
        // record.
        RealmHelper.insertSearchWord(new DbSearchWord("tea", 1));
        RealmHelper.insertSearchWord(new DbSearchWord("tea", 1));
        RealmHelper.insertSearchWord(new DbSearchWord("tea", 2));
        assertEquals(1, RealmHelper.getSearchRecords(1).size());
        // Deleting the records of type 1 leaves those of type 2 in place.
        RealmHelper.deleteAllSearchRecords(1);
        assertEquals(0, RealmHelper.getSearchRecords(1).size());
        assertEquals(1, RealmHelper.getSearchRecords(2).size());
    }

    @Test
    public void provincesAreParentZeroAndCitiesFollowTheirParent() {
        // With no addresses stored, the province list is null, not an empty list.
        assertNull(RealmHelper.getProvinceList());
        RealmHelper.insertAddressList(Arrays.asList(new AdressBean(1, 0, "江苏"), new AdressBean(2, 1, "南京"),
                new AdressBean(3, 1, "苏州"), new AdressBean(4, 0, "浙江")));
        // Provinces are the records with parent 0. Here they are ids 1 and 4, and the cities with
        // parent 1 are ids 2 and 3.
        assertEquals(2, RealmHelper.getProvinceList().size());
        assertEquals(2, RealmHelper.getCityList(1).size());
        // A province without cities also gives null.
        assertNull(RealmHelper.getCityList(4));
        // The record whose own id is 2 is returned; an unknown id gives null.
        assertEquals("南京", RealmHelper.getparentIdById(2).getName());
        assertNull(RealmHelper.getparentIdById(99));
    }

    @Test
    public void sensitiveWordIsTheFirstStoredOneFound() {
        RealmHelper.insertSensitiveWordList(Arrays.asList(new SensitiveWord("坏"), new SensitiveWord("骗")));
        // Only the second stored word occurs in the text, so that word is returned. Text
        // containing no stored word gives null.
        assertEquals("骗", RealmHelper.getSensitiveWord("这是骗人的"));
        assertNull(RealmHelper.getSensitiveWord("很好"));
        RealmHelper.deleteSensitiveWordList();
        assertNull(RealmHelper.getSensitiveWord("这是骗人的"));
    }

    @Test
    public void forumSortIsKeptPerPost() {
        RealmHelper.insertForumSort(new ForumSort(7, true));
        // A second sort for post 7 replaces the first, so the later descending flag (false) is
        // what is read back.
        RealmHelper.insertForumSort(new ForumSort(7, false));
        assertEquals(false, RealmHelper.getForumSort(7).isDesc());
        assertNull(RealmHelper.getForumSort(8));
    }

    @Test
    public void orderKeywordsAreWrittenAsynchronously() {
        RealmHelper.insertOrderSearchKeyword(new SearchInfo("茶"));
        // The insert is written asynchronously, so the test polls until it appears. The delete is
        // visible as soon as the call returns.
        waitFor(() -> RealmHelper.getOrderSearchKeywordList().size() == 1);
        RealmHelper.deleteAllOrderSearchKeyword();
        assertEquals(0, RealmHelper.getOrderSearchKeywordList().size());
    }

    @Test
    public void onlyTheNewestVersionIsKept() {
        RealmHelper.saveAppVersionInfo(new UpgradeInfo(3, "1.3"));
        RealmHelper.saveAppVersionInfo(new UpgradeInfo(5, "1.5"));
        // Saving version 3 and then version 5 leaves version 5 as the stored version info.
        assertEquals(5, RealmHelper.getAppVersionInfo().getVersionCode());
        RealmHelper.deleteAppVersionInfo();
        assertNull(RealmHelper.getAppVersionInfo());
    }

    @Test
    public void draftsAreFoundAndDeletedByUid() {
        RealmHelper.insertMsgDraft(new DraftBean(1, "hi"));
        RealmHelper.insertMsgDraft(new DraftBean(2, "yo"));
        // Deleting by uid removes only that uid's draft. deleteDraftAll removes the rest.
        RealmHelper.deleteDraftByUid(1);
        assertNull(RealmHelper.queryDraftByUid(1));
        assertEquals("yo", RealmHelper.queryDraftByUid(2).getContent());
        RealmHelper.deleteDraftAll();
        assertNull(RealmHelper.queryDraftByUid(2));
    }

    /**
     * Builds a user record with only the uid and nickname set, which is all these checks read.
     */
    private static DbUserInfo user(int uid, String nickname) {
        DbUserInfo user = new DbUserInfo();
        user.setUid(uid);
        user.setNickname(nickname);
        return user;
    }
}
