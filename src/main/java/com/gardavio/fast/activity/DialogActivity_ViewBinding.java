/*
 * Connects DialogActivity's recycler view, input field, send button and title to its fields, and
 * attaches a debounced listener that calls back. unbind clears those fields and the listener.
 * Nothing in this class handles the send button's click.
 */
package com.gardavio.fast.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavio.fast.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  private View backView;

  public DialogActivity_ViewBinding(DialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogActivity_ViewBinding(final DialogActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentET = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentET'", EditText.class);
    // onCreate assigns this field again with findViewById on the same id, which returns the same
    // view.
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'mSendBtn'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, cn.sytalia.jscam.R.id.activity_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, cn.sytalia.jscam.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DialogActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mContentET = null;
    target.mSendBtn = null;
    target.title = null;

    // Removes the listener so the view no longer refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
