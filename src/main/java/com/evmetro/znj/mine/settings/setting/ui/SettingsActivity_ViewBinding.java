/*
 * Connects SettingsActivity's fields and click handlers to views in its layout. The constructor
 * looks up ten views and stores them on the activity, then attaches debouncing click listeners to
 * ten clickable rows, each forwarding to one activity method. It also keeps its own reference to
 * every row it attached a listener to. unbind reverses all of this and may be called only once;
 * afterwards the activity's bound fields are null and the rows no longer respond to clicks.
 */
package com.evmetro.znj.mine.settings.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evmetro.lib.widget.SwitchView;
import com.evmetro.lib.widget.textview.AwesomeTextView;
import com.evmetro.znj.R;
import com.evmetro.znj.common.ToolbarActionbar;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is also how a second unbind
   * call is detected.
   */
  private SettingsActivity target;

  /**
   * Each of these View fields holds a row that received a click listener. They are kept only so
   * unbind can detach the listener and drop the reference.
   */
  private View logoutView;

  private View clearCacheView;

  private View accountAndSecurityView;

  private View realNameAuthenticationView;

  private View avatarContainerView;

  private View bankCardView;

  private View receivingAddressView;

  private View shieldedUsersView;

  private View copyrightStatementView;

  private View aboutUsView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content and the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: it holds the found view while that view is cast, saved to a
    // field and given a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted field name appears in the message. A layout change that removes one of these ids
    // therefore fails at bind time rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarActionbar.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.settings_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.settings_name, "field 'userName'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.settings_my_bank_card_num, "field 'bankNum'", TextView.class);
    target.authState = Utils.findRequiredViewAsType(source, R.id.settings_real_name_authentication_state, "field 'authState'", TextView.class);
    target.addressTips = Utils.findRequiredViewAsType(source, R.id.settings_receiving_address_tips, "field 'addressTips'", TextView.class);
    target.shieldedTips = Utils.findRequiredViewAsType(source, R.id.settings_shielded_tips, "field 'shieldedTips'", TextView.class);
    target.changeNetMode = Utils.findRequiredViewAsType(source, R.id.chk_change_net_mode, "field 'changeNetMode'", SwitchView.class);
    target.cacheTips = Utils.findRequiredViewAsType(source, R.id.settings_cache_tips, "field 'cacheTips'", TextView.class);
    // The logout row is both a bound field and a click target. It is found once, cast to
    // AwesomeTextView for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.settings_logout, "field 'logoutButton' and method 'onLogout'");
    target.logoutButton = Utils.castView(view, R.id.settings_logout, "field 'logoutButton'", AwesomeTextView.class);
    logoutView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after a handled one, so a
    // fast double tap calls onLogout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    // From here on the rows have no bound field; they only forward clicks to the named activity
    // method.
    view = Utils.findRequiredView(source, R.id.settings_clear_cache, "method 'clearCache'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_account_and_security, "method 'configAccountAndSecurity'");
    accountAndSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.configAccountAndSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_real_name_authentication, "method 'realNameAuthentication'");
    realNameAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.realNameAuthentication();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_avatar_container, "method 'toMyMainPage'");
    avatarContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyMainPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_my_bank_card, "method 'toMyBankList'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyBankList();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_receiving_address, "method 'toAddressList'");
    receivingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddressList();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_shielded_users, "method 'toShieldUserList'");
    shieldedUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShieldUserList();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_copyright_statement, "method 'copyright'");
    copyrightStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyright();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_about_us, "method 'aboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then cleared first, so a second call finds null and throws instead of
    // clearing the fields twice.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten fields set by the constructor are cleared, and the activity must not use them
    // after unbind.
    target.mToolbar = null;
    target.avatar = null;
    target.userName = null;
    target.bankNum = null;
    target.authState = null;
    target.addressTips = null;
    target.shieldedTips = null;
    target.changeNetMode = null;
    target.cacheTips = null;
    target.logoutButton = null;

    // Each listener has to be removed because the anonymous listeners capture target. A row view
    // still holding one would keep the activity reachable.
    logoutView.setOnClickListener(null);
    logoutView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    accountAndSecurityView.setOnClickListener(null);
    accountAndSecurityView = null;
    realNameAuthenticationView.setOnClickListener(null);
    realNameAuthenticationView = null;
    avatarContainerView.setOnClickListener(null);
    avatarContainerView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    receivingAddressView.setOnClickListener(null);
    receivingAddressView = null;
    shieldedUsersView.setOnClickListener(null);
    shieldedUsersView = null;
    copyrightStatementView.setOnClickListener(null);
    copyrightStatementView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
