/*
 * Delegate that shows each row of a plain string list as text and accepts every position it is
 * asked about. Its holder binds the text view when it is created and sends taps to the delegate's
 * shared click handling.
 */
package com.allador.android.delegatesadapter.sample;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;

import java.util.List;

public class StringDelegate extends AdvancedDelegate<String, StringDelegate.StringViewHolder> {
  public StringDelegate(int viewType) {
    super(viewType);
  }

  @Override
  public boolean isForViewType(@NonNull List<String> items, int position) {
    return true;
  }

  @NonNull
  @Override
  protected StringViewHolder createViewHolder(View view) {
    return new StringViewHolder(view);
  }

  @Override
  protected void bindViewHolder(List<String> items, int position, StringViewHolder viewHolder) {
    // The position is used directly as a list index, because this delegate has no section rows to
    // skip over.
    String item = items.get(position);
    viewHolder.text.setText(item);
  }

  @Override
  protected int getLayout() {
    return -1;
  }

  class StringViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.text)
    TextView text;

    public StringViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The holder is its own click listener, so each row passes its holder to handleItemClick.
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      handleItemClick(this);
    }
  }
}
