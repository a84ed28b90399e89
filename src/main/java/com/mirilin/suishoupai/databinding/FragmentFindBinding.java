/*
 * Provides typed fields for the five views of the fragment_find layout: a search button, a code
 * input, two RecyclerViews and a top bar. Static factories inflate or bind that layout. Each
 * factory forwards to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_find. The resulting subclass fills the fields through the protected
 * constructor.
 */
package com.mirilin.suishoupai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilin.suishoupai.R;

public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  /**
   * codeList and newsList are independent RecyclerViews; each needs its own adapter and layout
   * manager from the caller.
   */
  @NonNull
  public final RecyclerView codeList;

  @NonNull
  public final EditText codeTxt;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final RecyclerView newsList;

  /**
   * Parameters are in alphabetical order, matching the field declarations; a subclass must follow
   * it, since the two RecyclerView arguments could be swapped without a compile error.
   */
  protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSearch, RecyclerView codeList, EditText codeTxt, View myTopbar,
      RecyclerView newsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.codeList = codeList;
    this.codeTxt = codeTxt;
    this.myTopbar = myTopbar;
    this.newsList = newsList;
  }

  /**
   * Uses the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the caller adds getRoot() where needed.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_find root instead of inflating a new one.
   */
  public static FragmentFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFindBinding)bind(component, view, R.layout.fragment_find);
  }
}
