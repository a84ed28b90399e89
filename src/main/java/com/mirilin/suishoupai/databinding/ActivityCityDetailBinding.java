/*
 * Gives typed access to the seven id-bearing views of the activity_city_detail layout, with static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_city_detail. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(), and bind
 * takes the same route through the base class's bind. ActivityCityDetailBindingImpl creates the
 * instances and fills the fields.
 */
package com.mirilin.suishoupai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirilin.suishoupai.R;

/**
 * Binding for R.layout.activity_city_detail: title bar, the VIP banner with its lock button,
 * the city image and the "more" block.
 */
public abstract class ActivityCityDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLock;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * The view arguments come in alphabetical order of field name, not layout order. The subclass
   * must pass its slots in exactly this order: several arguments share a type, so a swap would
   * still compile.
   */
  protected ActivityCityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLock, ImageView img, ImageView ivBack, LinearLayout moreContainer, View myTopbar,
      TextView title, LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLock = btnLock;
    this.img = img;
    this.ivBack = ivBack;
    this.moreContainer = moreContainer;
    this.myTopbar = myTopbar;
    this.title = title;
    this.topContainer = topContainer;
  }

  @NonNull
  public static ActivityCityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityDetailBinding>inflateInternal(inflater, R.layout.activity_city_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the tree is inflated without a parent, so the caller
    // must attach getRoot() itself.
    return ViewDataBinding.<ActivityCityDetailBinding>inflateInternal(inflater, R.layout.activity_city_detail, null, false, component);
  }

  public static ActivityCityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityDetailBinding)bind(component, view, R.layout.activity_city_detail);
  }
}
