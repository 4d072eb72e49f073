package com.cyrozo.ixrodex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgItem;

/** Binding for R.layout.agenda_item: one agenda session row bound to an AgItem. */
public abstract class AgendaItemBinding extends ViewDataBinding {
  @NonNull
  public final View agendaRightLine;

  @NonNull
  public final View btn;

  @NonNull
  public final LinearLayout colorBlock;

  @NonNull
  public final View contentBody;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView idAdd;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitlePersonal;

  @NonNull
  public final TextView label;

  @NonNull
  public final View layoutArray;

  @NonNull
  public final View line;

  @NonNull
  public final View mActionContainer;

  @NonNull
  public final TextView tvDelete;

  @Bindable
  protected AgItem mAg;

  protected AgendaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View agendaRightLine, View btn, LinearLayout colorBlock, View contentBody, TextView date,
      ImageView icon, ImageView idAdd, TextView itemTitle, TextView itemTitlePersonal, TextView label,
      View layoutArray, View line, View mActionContainer, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaRightLine = agendaRightLine;
    this.btn = btn;
    this.colorBlock = colorBlock;
    this.contentBody = contentBody;
    this.date = date;
    this.icon = icon;
    this.idAdd = idAdd;
    this.itemTitle = itemTitle;
    this.itemTitlePersonal = itemTitlePersonal;
    this.label = label;
    this.layoutArray = layoutArray;
    this.line = line;
    this.mActionContainer = mActionContainer;
    this.tvDelete = tvDelete;
  }

  public abstract void setAg(@Nullable AgItem ag);

  @Nullable
  public AgItem getAg() {
    return mAg;
  }

  public static AgendaItemBinding bind(@NonNull View view) {
    return (AgendaItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.agenda_item);
  }
}
