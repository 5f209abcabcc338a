/*
 * Lays out a horizontal two-span grid of four plain items at 1000 by 1000 pixels with a
 * MyItemDecoration, then compares the offsets it gives each item with fixed rects, indexed by
 * adapter position.
 */
package com.bridelor.univcube.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelor.univcube.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyItemDecorationTest extends AppTestBase {

    @Test
    public void aBorderedHorizontalGridSpacesItsRowsAndBordersItsWholeFirstColumn() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView grid = new RecyclerView(context);
        // With two spans laid out horizontally, positions 0 and 1 fill the first column top to
        // bottom and 2 and 3 the second.
        grid.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(context)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        // Only the first number, 30, is non-zero, and the flag is true; the expected rects below
        // follow from these arguments.
        MyItemDecoration decoration = new MyItemDecoration(30, 0, 0, 0, true, 0, 0);
        grid.addItemDecoration(decoration);
        // Measuring and laying out at a fixed size makes all four items children of the grid,
        // which the count check relies on.
        grid.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);

        // items 0 and 1 make the first column, top to bottom; rows meet at 15 + 15
        Rect[] expected = {new Rect(30, 0, 30, 15), new Rect(30, 15, 30, 0), new Rect(0, 0, 30, 15), new Rect(0, 15, 30, 0)};
        // Worked numbers: items 0 and 2 sit in the top row, with 0 top and 15 bottom; items 1 and
        // 3 sit in the bottom row, with 15 top and 0 bottom. The first column gets 30 on both
        // sides, the second only 30 on its right.
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            Rect offsets = new Rect();
            // Offsets are taken per child but matched by adapter position, since child order need
            // not equal position.
            decoration.getItemOffsets(offsets, item, grid, new RecyclerView.State());
            assertEquals(expected[grid.getChildAdapterPosition(item)], offsets);
        }
    }
}
