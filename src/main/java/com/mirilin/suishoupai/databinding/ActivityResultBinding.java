/*
 * Exposes the views of the activity_result layout as public final fields and provides static ways
 * to obtain them, either by inflating that layout or by binding an existing hierarchy. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_result. The concrete subclass fills the fields through the protected
 * constructor.
 */
package com.mirilin.suishoupai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirilin.suishoupai.R;

public abstract class ActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  /**
   * code1 through code5 are five separate TextViews, not a collection, so code that fills them
   * must address each field by name.
   */
  @NonNull
  public final TextView code1;

  @NonNull
  public final TextView code2;

  @NonNull
  public final TextView code3;

  @NonNull
  public final TextView code4;

  @NonNull
  public final TextView code5;

  /**
   * An EditText, the only editable view in this binding.
   */
  @NonNull
  public final EditText codeTxt;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextView emptyContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  /**
   * Parameters follow alphabetical field order, and five TextViews arrive in a row here (code1 to
   * code5). A subclass that swaps two of those slots still compiles but shows text in the wrong
   * view.
   */
  protected ActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSearch, TextView code1, TextView code2, TextView code3, TextView code4,
      TextView code5, EditText codeTxt, LinearLayout dataContainer, TextView emptyContainer,
      ImageView ivBack, View myTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.codeTxt = codeTxt;
    this.dataContainer = dataContainer;
    this.emptyContainer = emptyContainer;
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
  }

  /**
   * Inflates with the default component from DataBindingUtil, attaching to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and unattached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, null, false, component);
  }

  /**
   * Binds an already inflated activity_result root instead of inflating a new one.
   */
  public static ActivityResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultBinding)bind(component, view, R.layout.activity_result);
  }
}
