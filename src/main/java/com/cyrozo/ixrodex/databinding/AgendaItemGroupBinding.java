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
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgGroup;

/** Binding for R.layout.agenda_item_group: an agenda group row bound to an AgGroup. */
public abstract class AgendaItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final View arrow;

  @NonNull
  public final LinearLayout colorBlock;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView idAdd;

  @NonNull
  public final View line;

  @Bindable
  protected AgGroup mAg;

  protected AgendaItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View arrow, LinearLayout colorBlock, TextView date, ImageView idAdd, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.colorBlock = colorBlock;
    this.date = date;
    this.idAdd = idAdd;
    this.line = line;
  }

  public abstract void setAg(@Nullable AgGroup ag);

  @Nullable
  public AgGroup getAg() {
    return mAg;
  }

  public static AgendaItemGroupBinding bind(@NonNull View view) {
    return (AgendaItemGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.agenda_item_group);
  }
}
