package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.v6_activity_comments: no variables; CommentsActivity looks its views up by id. */
public abstract class V6ActivityCommentsBinding extends ViewDataBinding {

  protected V6ActivityCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
