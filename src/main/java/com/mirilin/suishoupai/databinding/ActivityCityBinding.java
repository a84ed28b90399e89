/*
 * Gives typed access to the two views of the activity_city layout, with static factories that
 * either inflate that layout or attach to a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_city. The overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent(), and bind takes the
 * same route through the base class's bind. ActivityCityBindingImpl creates the instances and
 * fills the fields.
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
 * Binding for R.layout.activity_city: the top bar and its back button.
 */
public abstract class ActivityCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  /**
   * Only the subclass calls this, passing the views it found by id; the fields are final, so the
   * views cannot be swapped later.
   */
  protected ActivityCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View myTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityBinding>inflateInternal(inflater, R.layout.activity_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the layout is inflated with no parent, so the caller
    // must attach it.
    return ViewDataBinding.<ActivityCityBinding>inflateInternal(inflater, R.layout.activity_city, null, false, component);
  }

  public static ActivityCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityBinding)bind(component, view, R.layout.activity_city);
  }
}
