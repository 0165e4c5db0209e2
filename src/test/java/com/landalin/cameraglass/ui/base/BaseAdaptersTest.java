/*
 * Checks two behaviours of the shared adapters: that BaseArrayAdapter binds drop-down rows through
 * the same view holder as list rows, and that BaseRecyclerViewAdapter.addAll reports an insertion
 * range rather than a change. Each adapter is an anonymous subclass holding only what the test
 * runs.
 */
package com.landalin.cameraglass.ui.base;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalin.cameraglass.AppTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BaseAdaptersTest extends AppTest {

    @Test
    public void aDropDownRowWithoutItsOwnHolderIsBoundAsAListRow() {
        // The root of simple_list_item_1 is itself a TextView, so findViews can cast the row view
        // directly.
        BaseArrayAdapter<String> adapter = new BaseArrayAdapter<String>(app, android.R.layout.simple_list_item_1, Arrays.asList("flash", "timer")) {
            @Override
            protected ViewHolderBase getViewHolder() {
                return new ViewHolderBase() {
                    private TextView text;

                    @Override
                    public void findViews(View view) {
                        text = (TextView) view;
                    }

                    @Override
                    public void setData(int pos) {
                        text.setText(getItem(pos));
                    }
                };
            }
        };

        // A null convertView makes the adapter create the row; position 1 of ["flash", "timer"]
        // must come out as "timer".
        View row = adapter.getDropDownView(1, null, new FrameLayout(app));

        assertEquals("timer", ((TextView) row).getText().toString());
    }

    @Test
    public void addAllReportsTheAppendedItemsAsInserted() {
        // No RecyclerView is attached, so no row is created and the layout id and holder stay
        // unused.
        BaseRecyclerViewAdapter<String> adapter = new BaseRecyclerViewAdapter<String>(app, new ArrayList<>(Collections.singletonList("a"))) {
            @Override
            protected int getLayoutId() {
                return 0;
            }

            @Override
            protected BaseViewHolder getViewHolder(View view) {
                return null;
            }
        };
        List<String> reported = new ArrayList<>();
        // Records only range changes and insertions, so a plain notifyDataSetChanged would leave
        // the list empty and fail the check.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                reported.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported.add("inserted " + positionStart + "+" + itemCount);
            }
        });

        adapter.addAll(Arrays.asList("b", "c"));

        // Worked case: one item sits at 0, so appending two gives the range that starts at 1 with
        // a count of 2.
        assertEquals(Collections.singletonList("inserted 1+2"), reported);
    }
}
