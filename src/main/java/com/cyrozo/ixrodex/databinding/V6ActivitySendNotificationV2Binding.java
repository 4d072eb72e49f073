package com.cyrozo.ixrodex.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cococ.widget.CTextView;

import com.v6.ui.notification.admin.SendNotificationVM;
import com.v6.widget.PercentLinearLayout;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.title.TitleBar;

/** Binding for R.layout.v6_activity_send_notification_v2: the admin's send-notification form. */
public abstract class V6ActivitySendNotificationV2Binding extends ViewDataBinding {
  public final CTextView additional1;
  public final CTextView description;
  public final View divider1;
  public final View divider2;
  public final View divider3;
  public final View divider4;
  public final View divider5;
  public final PercentLinearLayout header;
  public final CTextView linkTarget;
  public final CTextView mAdditional2Option;
  public final EditText message;
  public final CTextView recipients;
  public final EditText subject;
  public final RoundRectBtn submit;
  public final CTextView template;
  public final CTextView title;
  public final TitleBar titleBar;

  @Bindable
  protected SendNotificationVM mVm;

  @Bindable
  protected Boolean mIsShowHeaderIcon;

  protected V6ActivitySendNotificationV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView additional1, CTextView description, View divider1, View divider2, View divider3, View divider4,
      View divider5, PercentLinearLayout header, CTextView linkTarget, CTextView mAdditional2Option, EditText message,
      CTextView recipients, EditText subject, RoundRectBtn submit, CTextView template, CTextView title, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additional1 = additional1;
    this.description = description;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.header = header;
    this.linkTarget = linkTarget;
    this.mAdditional2Option = mAdditional2Option;
    this.message = message;
    this.recipients = recipients;
    this.subject = subject;
    this.submit = submit;
    this.template = template;
    this.title = title;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable SendNotificationVM vm);

  public abstract void setIsShowHeaderIcon(@Nullable Boolean isShowHeaderIcon);

  @Nullable
  public SendNotificationVM getVm() {
    return mVm;
  }
}
