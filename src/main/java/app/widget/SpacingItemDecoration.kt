/*
 * Converts a dp gap to pixels once, applies it as padding on every side of each item, and fills
 * that padding with the divider drawn behind the items.
 */
package app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Keeps the given space (in dp) around each item and paints it with the divider.
class SpacingItemDecoration(context: Context, space: Int) : RecyclerView.ItemDecoration() {
    /**
     * Pixels are truncated, e.g. space 4 at density 2.75 gives 11 px; two neighbours end up 22 px
     * apart.
     */
    private val spacing = (space * context.resources.displayMetrics.density).toInt()
    var divider: Drawable? = ColorDrawable(Color.BLACK)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }

    /**
     * onDraw runs before the children draw, so each child covers its rectangle's middle and only a
     * border of width spacing shows; a null divider skips drawing.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            drawable.setBounds(child.left - spacing, child.top - spacing, child.right + spacing, child.bottom + spacing)
            drawable.draw(c)
        }
    }
}
