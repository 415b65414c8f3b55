/*
 * The settings screen. onCreate sets the title, shows the stored user's avatar and nickname, and
 * shows the size of the app's cache directory. Clear cache deletes everything under that directory
 * and shows the new size. Logout deletes the stored user through RealmHelper and closes the
 * screen. The other handlers open sections through NavigationUtil.toSection by key string.
 */
package com.evmetro.znj.mine.settings.setting.ui;

import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmetro.lib.widget.SwitchView;
import com.evmetro.lib.widget.textview.AwesomeTextView;
import com.evmetro.znj.R;
import com.evmetro.znj.common.BaseActivity;
import com.evmetro.znj.common.ToolbarActionbar;
import com.evmetro.znj.db.RealmHelper;
import com.evmetro.znj.login.entity.DbUserInfo;
import com.evmetro.znj.util.NavigationUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.toolbar) ToolbarActionbar mToolbar;
    @BindView(R.id.settings_avatar) SimpleDraweeView avatar;
    @BindView(R.id.settings_name) TextView userName;
    @BindView(R.id.settings_my_bank_card_num) TextView bankNum;
    @BindView(R.id.settings_real_name_authentication_state) TextView authState;
    @BindView(R.id.settings_receiving_address_tips) TextView addressTips;
    @BindView(R.id.settings_shielded_tips) TextView shieldedTips;
    @BindView(R.id.chk_change_net_mode) SwitchView changeNetMode;
    @BindView(R.id.settings_cache_tips) TextView cacheTips;
    @BindView(R.id.settings_logout) AwesomeTextView logoutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setTitle(R.string.settings_title);
        // With no stored user, the avatar and name keep whatever the layout gives them.
        DbUserInfo user = RealmHelper.getUserInfo();
        if (user != null) {
            avatar.setImageURI(user.getAvatar());
            userName.setText(user.getNickname());
        }
        showCacheSize();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings);
    }

    private void showCacheSize() {
        // Formatter.formatFileSize turns the byte total into a short string with a unit for the
        // current locale.
        cacheTips.setText(Formatter.formatFileSize(this, sizeOf(getCacheDir())));
    }

    private static long sizeOf(File file) {
        // listFiles gives null for a plain file, and also for a directory it can't read. That ends
        // the recursion with the entry's own length.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        // A directory holding a 100-byte file and a subdirectory with a 50-byte file sums to 150.
        // The directories themselves add nothing.
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Works depth first, so each subdirectory is emptied before its own delete call; dir itself is
     * never deleted.
     */
    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                // The result of delete is ignored. Anything that can't be removed stays and is
                // counted by the next showCacheSize.
                child.delete();
            }
        }
    }

    @OnClick(R.id.settings_clear_cache)
    void clearCache() {
        // The cache directory itself stays; only its contents go, and the size shown afterwards
        // reflects what is left.
        deleteContents(getCacheDir());
        showCacheSize();
    }

    @OnClick(R.id.settings_logout)
    void onLogout() {
        // Once the user is deleted, LoginManager.checkLoginState turns false and the mine page
        // shows the login prompt on its next onResume.
        RealmHelper.deleteUserInfo();
        finish();
    }

    @OnClick(R.id.settings_account_and_security)
    void configAccountAndSecurity() {
        NavigationUtil.toSection(this, "ACCOUNT_SECURITY");
    }

    @OnClick(R.id.settings_real_name_authentication)
    void realNameAuthentication() {
        NavigationUtil.toSection(this, "REAL_NAME_AUTH");
    }

    @OnClick(R.id.settings_avatar_container)
    void toMyMainPage() {
        NavigationUtil.toSection(this, "USER_MAIN_PAGE");
    }

    @OnClick(R.id.settings_my_bank_card)
    void toMyBankList() {
        NavigationUtil.toSection(this, "BANK_CARDS");
    }

    @OnClick(R.id.settings_receiving_address)
    void toAddressList() {
        NavigationUtil.toSection(this, "ADDRESSES");
    }

    @OnClick(R.id.settings_shielded_users)
    void toShieldUserList() {
        NavigationUtil.toSection(this, "SHIELDED_USERS");
    }

    @OnClick(R.id.settings_copyright_statement)
    void copyright() {
        NavigationUtil.toSection(this, "COPYRIGHT");
    }

    @OnClick(R.id.settings_about_us)
    void aboutUs() {
        NavigationUtil.toSection(this, "ABOUT_US");
    }
}
