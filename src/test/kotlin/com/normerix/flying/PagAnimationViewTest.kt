/*
 * Checks the PAG animation view under Robolectric. The tests cover its XML attributes for file,
 * repeat count and auto-play. They also check how setAnimations builds one view-sized composition
 * with a scaled and moved layer per item, and how a tap is matched to an item. Views are built
 * from a Robolectric attribute set. A tap sends a down event to give the touch point, then
 * performClick, which reports the item. One test calls setAnimations before layout and another
 * after it.
 */
package com.normerix.flying

import android.graphics.Matrix
import android.view.MotionEvent
import com.normerix.flying.widget.PagAnimationView
import com.normerix.flying.widget.PagAnimationView.AnimationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.libpag.PAGFile
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PagAnimationViewTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each pair is an attribute id and its string value, as inflation from XML would supply.
     */
    private fun view(vararg attrs: Pair<Int, String>): PagAnimationView {
        val set = Robolectric.buildAttributeSet()
        attrs.forEach { (attr, value) -> set.addAttribute(attr, value) }
        return PagAnimationView(app, set.build())
    }

    private fun PagAnimationView.tap(x: Float, y: Float) {
        // performClick carries no coordinates, so this down event must come first to supply the
        // point the item is matched against.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        performClick()
    }

    @Test
    fun attributesSetTheFileRepeatCountAndAutoPlay() {
        val playing = view(R.attr.pagAutoPlay to "true", R.attr.pagFileName to "people.pag", R.attr.pagRepeatCount to "3")
        assertEquals("people.pag", (playing.composition as PAGFile).path())
        assertEquals(3, playing.repeatCount())
        assertTrue(playing.isPlaying)

        val still = view(R.attr.pagFileName to "start.pag")
        assertEquals("start.pag", (still.composition as PAGFile).path())
        // Without the attribute the count is 1, and without auto-play the view does not start
        // itself.
        assertEquals(1, still.repeatCount())
        assertFalse(still.isPlaying)

        // Auto-play without a file leaves no composition and nothing playing.
        val noFile = view(R.attr.pagAutoPlay to "true", R.attr.pagRepeatCount to "0")
        assertNull(noFile.composition)
        assertEquals(0, noFile.repeatCount())
        assertFalse(noFile.isPlaying)
    }

    @Test
    fun setAnimationsPlacesOneLayerPerItemInTheViewSizedComposition() {
        val view = view(R.attr.pagAutoPlay to "true")
        // set before layout, as a screen does while it is built
        view.setAnimations(listOf(AnimationItem(100, 50, 10, 20, "a.pag"), AnimationItem(200, 100, 150, 0, "b.pag")))
        // Layout comes after setAnimations, yet the composition still takes the view's 400x300
        // size.
        view.layout(0, 0, 400, 300)
        val composition = view.composition
        assertEquals(400 to 300, composition.width() to composition.height())
        val layers = composition.layers().map { it as PAGFile }
        assertEquals(listOf("a.pag", "b.pag"), layers.map { it.path() })
        // Reads the layer's 3x3 matrix: the item's four numbers must appear as scale x, scale y,
        // translate x and translate y.
        val values = FloatArray(9).also { layers[0].totalMatrix.getValues(it) }
        assertEquals(listOf(100f, 50f, 10f, 20f), listOf(Matrix.MSCALE_X, Matrix.MSCALE_Y, Matrix.MTRANS_X, Matrix.MTRANS_Y).map { values[it] })
        assertEquals(10_000_000L, layers[1].duration())
        assertTrue(view.isPlaying)

        // An empty list keeps the same composition object rather than building a new one.
        view.setAnimations(emptyList())
        assertSame(composition, view.composition)
    }

    @Test
    fun clickReportsTheFirstItemWhoseBoxHoldsTheTouch() {
        val view = view()
        val clicked = mutableListOf<AnimationItem?>()
        view.setOnPagClickListener { clicked += it }
        // With no items set, a tap still calls the listener, with null.
        view.tap(5f, 5f)
        assertEquals(listOf<AnimationItem?>(null), clicked)

        val left = AnimationItem(100, 100, 0, 0, "l.pag")
        val right = AnimationItem(100, 100, 200, 0, "r.pag")
        // The over box spans x 250..350 and y 50..150, overlapping right on x 250..300 and y
        // 50..100.
        val over = AnimationItem(100, 100, 250, 50, "o.pag")
        view.layout(0, 0, 400, 200)
        view.setAnimations(listOf(left, right, over))
        clicked.clear()
        view.tap(50f, 50f)
        // The point (260, 60) lies in both right and over; right comes earlier in the list, so it
        // is reported.
        view.tap(260f, 60f)
        // The point (320, 120) is past right's box, which ends at x 300 and y 100, and inside
        // over.
        view.tap(320f, 120f)
        // The point (150, 50) lies between left and right, and (100, 50) lies on left's right
        // edge, which the box excludes. Neither adds to clicked, unlike the earlier tap with no
        // items, which reported null.
        view.tap(150f, 50f)
        view.tap(100f, 50f)
        assertEquals(listOf(left, right, over), clicked)
    }
}
