/*
 * Gives typed access to the two views of the activity_declare layout, with static factories that
 * either inflate that layout or attach to a view already inflated from it. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_declare. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(), and bind takes the same route
 * through the base class's bind. ActivityDeclareBindingImpl creates the instances.
 */
package com.mirilin.suishoupai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirilin.suishoupai.R;

/**
 * Binding for R.layout.activity_declare: the top bar and its back button.
 */
public abstract class ActivityDeclareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  /**
   * Only the subclass calls this, with the views it found by id; the final fields keep those views
   * for the binding's lifetime.
   */
  protected ActivityDeclareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View myTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
  }

  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeclareBinding>inflateInternal(inflater, R.layout.activity_declare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the tree is inflated with no parent, for the caller
    // to attach.
    return ViewDataBinding.<ActivityDeclareBinding>inflateInternal(inflater, R.layout.activity_declare, null, false, component);
  }

  public static ActivityDeclareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeclareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeclareBinding)bind(component, view, R.layout.activity_declare);
  }
}
