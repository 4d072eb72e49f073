/*
 * Typed access to the stream_comment_page layout: a comment list in commentRecycleView, a plain
 * view field and one bindable CommentsVM. All inflate and bind factories resolve through
 * ViewDataBinding with R.layout.stream_comment_page. The subclass they return implements setVm.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM;

public abstract class StreamCommentPageBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView commentRecycleView;

  /**
   * Typed only as View, so callers needing a specific widget type must cast it themselves.
   */
  @NonNull
  public final View view;

  /**
   * Returned by getVm. It is null until a subclass stores a view model.
   */
  @Bindable
  protected CommentsVM mVm;

  protected StreamCommentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRecyclerView commentRecycleView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecycleView = commentRecycleView;
    this.view = view;
  }

  /**
   * Abstract here. A null argument is allowed, letting callers detach the view model.
   */
  public abstract void setVm(@Nullable CommentsVM vm);

  @Nullable
  public CommentsVM getVm() {
    return mVm;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the new view is added to
   * root or root only provides layout parameters.
   */
  @NonNull
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamCommentPageBinding>inflateInternal(inflater, R.layout.stream_comment_page, root, attachToRoot, component);
  }

  @NonNull
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component. It inflates detached, with no parent.
   */
  @NonNull
  @Deprecated
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StreamCommentPageBinding>inflateInternal(inflater, R.layout.stream_comment_page, null, false, component);
  }

  /**
   * Wraps an existing view inflated from stream_comment_page, using the default component.
   */
  public static StreamCommentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamCommentPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (StreamCommentPageBinding)bind(component, view, R.layout.stream_comment_page);
  }
}
