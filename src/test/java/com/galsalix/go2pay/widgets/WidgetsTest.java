/*
 * Checks two custom widgets under Robolectric. Taps on a text field's left and right compound
 * drawables must reach its DrawableClickListener with the matching position, for both MyEditText
 * and MyAutoCompleteTextView. EmptyRecyclerView must show its empty view exactly while its adapter
 * reports no items, following insert and remove notifications. The tap helper lays each field out
 * at a fixed size so that the touch coordinates fall on a drawable.
 */
package com.galsalix.go2pay.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalix.go2pay.interfaces.DrawableClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The edit fields' drawable taps and the list's empty view. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void tapsOnTheLeftAndRightDrawablesReachTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        // Each heard position is written with its toString and a trailing space, left first
        // because that tap is sent first; a missed tap or a doubled report would change the
        // string.
        assertEquals("LEFT RIGHT ", taps(new MyEditText(context, null)));
        assertEquals("LEFT RIGHT ", taps(new MyAutoCompleteTextView(context, null)));
    }

    /** Taps the left drawable, then the right one, of a 300 by 60 field; what its listener heard. */
    private static String taps(TextView field) {
        final StringBuilder heard = new StringBuilder();
        // Both sides get a 40 by 40 square with intrinsic bounds, and top and bottom get none.
        field.setCompoundDrawablesWithIntrinsicBounds(square(), null, square(), null);
        // Measuring and laying out at 300 by 60 happens before any touch, because a view that was
        // never laid out has zero width and no edge that a tap could be placed against.
        field.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        field.layout(0, 0, 300, 60);
        DrawableClickListener listener = new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                heard.append(target).append(' ');
            }
        };
        // setDrawableClickListener is not a TextView method, so the field is cast to its own type
        // before the listener is set.
        if (field instanceof MyEditText) {
            ((MyEditText) field).setDrawableClickListener(listener);
        } else {
            ((MyAutoCompleteTextView) field).setDrawableClickListener(listener);
        }
        // x 10 lies within the 40-pixel square at the left edge, x 290 within the one at the right
        // edge of the 300-wide field, and y 20 lies inside its 60-pixel height. Only ACTION_DOWN
        // events are sent, with no ACTION_UP, so the expected text requires each field to report
        // on the down event.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 290, 20, 0));
        return heard.toString();
    }

    private static GradientDrawable square() {
        GradientDrawable square = new GradientDrawable();
        // setSize gives the drawable an intrinsic width and height of 40, which
        // setCompoundDrawablesWithIntrinsicBounds takes as its bounds.
        square.setSize(40, 40);
        return square;
    }

    @Test
    public void theEmptyViewShowsWhileTheListHasNoItems() {
        Context context = RuntimeEnvironment.getApplication();
        EmptyRecyclerView list = new EmptyRecyclerView(context, null);
        View empty = new View(context);
        list.setEmptyView(empty);
        // The empty view must already be visible once it is set, before any adapter is attached.
        assertEquals(View.VISIBLE, empty.getVisibility());
        final List<String> items = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        // The item is added to the backing list before the notification, since getItemCount reads
        // that list when the list reacts.
        items.add("one");
        adapter.notifyItemInserted(0);
        // Only notifyItemInserted and notifyItemRemoved are sent, never notifyDataSetChanged, so
        // the list has to follow item-range notifications.
        assertEquals(View.GONE, empty.getVisibility());
        items.remove(0);
        adapter.notifyItemRemoved(0);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
