/*
 * Static helpers that persist and read app data in the default Realm: the user record, search
 * history, address tree, sensitive words, forum sort choices, order search keywords, upgrade info
 * and message drafts. Each method opens the default Realm in try-with-resources so the instance is
 * closed on return, and writes run inside a transaction. Reads return copyFromRealm copies so the
 * objects stay usable after that Realm closes. Exceptions are caught and printed, so a failure
 * reaches the caller only as null, an empty list or no change. The order search keyword write is
 * queued asynchronously, so a read right after it may not see it yet.
 */
package com.evmetro.znj.db;

import android.support.annotation.NonNull;

import com.evmetro.lib.utils.ListUtils;
import com.evmetro.znj.community.forum.bean.ForumSort;
import com.evmetro.znj.locallife.message.DraftBean;
import com.evmetro.znj.login.entity.DbUserInfo;
import com.evmetro.znj.mine.address.bean.AdressBean;
import com.evmetro.znj.mine.order.list.search.SearchInfo;
import com.evmetro.znj.search.model.DbSearchWord;
import com.evmetro.znj.splash.SensitiveWord;
import com.evmetro.znj.upgrade.UpgradeInfo;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc realm操作帮助类
 */

public class RealmHelper {

    /**
     * insertOrUpdate overwrites an existing row only if it has the same primary key, so whether
     * this replaces or adds depends on how DbUserInfo is keyed.
     */
    public static void insertUserInfo(@NonNull final DbUserInfo info) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(info));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DbUserInfo getUserInfo() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Only the first stored user is read. The result is null when the table is empty or
            // the read fails.
            DbUserInfo userInfo = realm.where(DbUserInfo.class).findFirst();
            if (userInfo != null) return realm.copyFromRealm(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void deleteUserInfo() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Removes every DbUserInfo row, not just the one getUserInfo returns.
            realm.executeTransaction(realm1 -> realm1.delete(DbUserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加普通搜索的历史
     */
    public static void insertSearchWord(@NonNull final DbSearchWord searchWord) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The delete and the insert share one transaction, so history never holds two entries
            // with the same word and type. For example, searching the same word twice under type 1
            // leaves one row for it.
            realm.executeTransaction(realm1 -> {
                //存进realm之前先删除重复的关键词记录
                RealmResults<DbSearchWord> results = realm1.where(DbSearchWord.class).equalTo("searchWord",
                        searchWord.getSearchWord()).equalTo("type", searchWord.getType()).findAll();
                if (!ListUtils.isEmpty(results)) {
                    results.deleteAllFromRealm();
                }
                realm1.insertOrUpdate(searchWord);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取历史搜索记录数据
     */
    public static List<DbSearchWord> getSearchRecords(int type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // No sort is applied, so entries come back in Realm's stored order. Unlike the address
            // reads, this returns an empty list rather than null when nothing matches or the read
            // fails.
            RealmResults<DbSearchWord> dbSearchResults = realm.where(DbSearchWord.class).equalTo("type", type).findAll();
            if (!ListUtils.isEmpty(dbSearchResults)) {
                return realm.copyFromRealm(dbSearchResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 删除历史搜索数据
     */
    public static void deleteAllSearchRecords(int type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                RealmResults<DbSearchWord> results = realm1.where(DbSearchWord.class).equalTo("type", type)
                        .findAll();
                if (!ListUtils.isEmpty(results)) {
                    results.deleteAllFromRealm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void insertAddressList(@NonNull final List<AdressBean> list) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Rows already stored stay unless the new list contains rows with matching keys.
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<AdressBean> getProvinceList() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Selects rows whose parentId is 0. It returns null rather than an empty list when
            // there are none, so callers must check for null.
            RealmResults<AdressBean> result = realm.where(AdressBean.class).equalTo("parentId", 0).findAll();
            if (!ListUtils.isEmpty(result)) {
                return realm.copyFromRealm(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<AdressBean> getCityList(int parentId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Returns the children of the given id, or null if it has none.
            RealmResults<AdressBean> result = realm.where(AdressBean.class)
                    .equalTo("parentId", parentId).findAll();
            if (!ListUtils.isEmpty(result)) {
                return realm.copyFromRealm(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static AdressBean getparentIdById(int id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Returns the whole bean with this id, not only its parent id. When no row matches,
            // findFirst gives null and copyFromRealm rejects it. The exception lands in the catch,
            // so the caller gets null either way.
            AdressBean adressBean = realm.where(AdressBean.class).equalTo("id", id).findFirst();
            return realm.copyFromRealm(adressBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void insertSensitiveWordList(@NonNull final List<SensitiveWord> list) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Adds to the stored words. To replace the set, call deleteSensitiveWordList first.
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteSensitiveWordList() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                RealmResults<SensitiveWord> result = realm1.where(SensitiveWord.class).findAll();
                if (!ListUtils.isEmpty(result)) {
                    result.deleteAllFromRealm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getSensitiveWord(String text) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Every stored word is loaded and copied on each call, then scanned in stored order.
            RealmResults<SensitiveWord> result = realm.where(SensitiveWord.class).findAll();
            if (!ListUtils.isEmpty(result)) {
                List<SensitiveWord> list = realm.copyFromRealm(result);
                for (SensitiveWord item : list) {
                    // The first stored word found as a substring wins. For example, with "ab"
                    // stored before "b", the text "cab" returns "ab". A null text, or a word with
                    // a null name, throws inside the try and yields null.
                    if (text.contains(item.getName())) {
                        return item.getName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No stored word occurs in text, or the read failed.
        return null;
    }

    public static void insertForumSort(ForumSort forumSort) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(forumSort));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ForumSort getForumSort(int postId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // A detached copy for the given postId, or null when no sort choice was saved for it.
            ForumSort forumSort = realm.where(ForumSort.class).equalTo("postId", postId).findFirst();
            if (forumSort != null) {
                return realm.copyFromRealm(forumSort);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void insertOrderSearchKeyword(SearchInfo searchInfo) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The write runs on a background thread after this method returns. Errors are only
            // printed through the OnError callback.
            realm.executeTransactionAsync(
                    realm1 -> realm1.insertOrUpdate(searchInfo),
                    (Realm.Transaction.OnError) Throwable::printStackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<SearchInfo> getOrderSearchKeywordList() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<SearchInfo> result = realm.where(SearchInfo.class).findAll();
            // findAll yields an empty result rather than null, so this returns an empty list when
            // nothing is stored. Null comes back only if the read throws.
            if (result != null) {
                return realm.copyFromRealm(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void deleteAllOrderSearchKeyword() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                // Clears every stored order keyword. There is no per-keyword delete.
                RealmResults<SearchInfo> result = realm1.where(SearchInfo.class).findAll();
                if (!ListUtils.isEmpty(result)) {
                    result.deleteAllFromRealm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveAppVersionInfo(@NonNull final UpgradeInfo upgradeInfo) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                //删除旧的更新信息表，只保留最新版本的更新信息
                RealmResults<UpgradeInfo> results = realm1.where(UpgradeInfo.class).notEqualTo("versionCode",
                        upgradeInfo.getVersionCode()).findAll();
                if (!ListUtils.isEmpty(results)) {
                    results.deleteAllFromRealm();
                }
                //插入更新表
                realm1.insertOrUpdate(upgradeInfo);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAppVersionInfo() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Removes all upgrade rows, so getAppVersionInfo returns null until the next save.
            realm.executeTransaction(realm1 -> realm1.delete(UpgradeInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static UpgradeInfo getAppVersionInfo() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Sorting by versionCode in descending order makes findFirst return the highest
            // version if more than one row exists.
            UpgradeInfo upgradeInfo = realm.where(UpgradeInfo.class).sort("versionCode", Sort.DESCENDING)
                    .findFirst();
            if (upgradeInfo != null) return realm.copyFromRealm(upgradeInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存消息草稿
     */
    public static void insertMsgDraft(DraftBean draft) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Whether this replaces an earlier draft for the same user depends on DraftBean's
            // primary key.
            realm.executeTransaction(realm1 -> realm1.insertOrUpdate(draft));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询消息草稿数据
     */
    public static DraftBean queryDraftByUid(int otherUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Returns the first draft whose otherUid matches, or null if there is none or the read
            // fails.
            DraftBean bean = realm.where(DraftBean.class).equalTo("otherUid", otherUid).findFirst();
            if (bean != null) return realm.copyFromRealm(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除消息草稿数据
     */
    public static void deleteDraftByUid(int otherUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                // Only the first matching draft is removed. Drafts must be deleted inside the
                // transaction, which is why the lookup is repeated here rather than reusing
                // queryDraftByUid's detached copy.
                DraftBean bean = realm1.where(DraftBean.class).equalTo("otherUid", otherUid).findFirst();
                if (bean != null) bean.deleteFromRealm();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有消息草稿数据
     */
    public static void deleteDraftAll() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Removes drafts for all users at once.
            realm.executeTransaction(realm1 -> realm1.delete(DraftBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
