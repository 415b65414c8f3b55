/*
 * Connects SecurityVerificationActivity's five view fields and its two click handlers to the
 * layout. The obtain-code and submit buttons are each looked up once, cast into their field and
 * given a debouncing listener that calls getCode or onSubmitRequest. Both views are also kept here
 * so unbind can remove those listeners. unbind nulls the fields and may run only once.
 */
package com.evmetro.znj.mine.settings.vcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetro.lib.widget.textview.AwesomeTextView;
import com.evmetro.znj.R;
import com.evmetro.znj.common.ToolbarActionbar;

public class SecurityVerificationActivity_ViewBinding implements Unbinder {
  private SecurityVerificationActivity target;

  /**
   * Holds the submit button, while view2131296644 holds the obtain-code button. Both are saved
   * only so unbind can remove their listeners.
   */
  private View view2131298388;

  private View view2131296644;

  @UiThread
  public SecurityVerificationActivity_ViewBinding(SecurityVerificationActivity target) {
    // Searches the whole decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityVerificationActivity_ViewBinding(final SecurityVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarActionbar.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.security_tips_phone, "field 'mPhoneTextView'", TextView.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.security_edit_text, "field 'mCodeEditText'", EditText.class);
    // A missing id, or a view that is not an AwesomeTextView, throws here with the field and
    // method named in the message.
    view = Utils.findRequiredView(source, R.id.confirm_login_obtain_vcode, "field 'mGetCodeButton' and method 'getCode'");
    target.mGetCodeButton = Utils.castView(view, R.id.confirm_login_obtain_vcode, "field 'mGetCodeButton'", AwesomeTextView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.security_button, "field 'mSecurityButton' and method 'onSubmitRequest'");
    target.mSecurityButton = Utils.castView(view, R.id.security_button, "field 'mSecurityButton'", AwesomeTextView.class);
    view2131298388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitRequest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityVerificationActivity target = this.target;
    // A second unbind throws because the first one cleared target. The listeners are removed after
    // the fields, so the buttons no longer hold the activity that the listeners captured.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPhoneTextView = null;
    target.mCodeEditText = null;
    target.mGetCodeButton = null;
    target.mSecurityButton = null;

    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131298388.setOnClickListener(null);
    view2131298388 = null;
  }
}
