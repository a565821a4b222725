/*
 * Checks small library pieces by their results: a Glide file decoder that accepts any File and
 * returns that same object, unsigned Int and Long range iterators that step by signed increments
 * and wrap at 2^32 or 2^64, unsigned max and min, the E and PI constants, and a group of Lottie
 * trims applied to an android Path. The first class needs no Android runtime. The second runs
 * under Robolectric with native graphics. It builds an empty composition and layer only because
 * each TrimPathContent must be attached to one. No test shares state with another.
 */
package com.normerix.flying

import android.graphics.Path
import android.graphics.RectF
import app.jalnetec.FileDecoder
import app.path.TrimPathGroup
import app.range.UIntRangeIterator
import app.range.ULongRangeIterator
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.content.ShapeTrimPath
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.parser.LayerParser
import com.airbnb.lottie.value.Keyframe
import com.bumptech.glide.load.Options
import math.E
import math.PI
import math.maxOf
import math.minOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The pieces that run on the plain JVM. */
class LibraryPiecesTest {
    @Test
    fun fileDecoderTakesEveryFileAndHandsItBackAsTheResource() {
        // The path does not exist, so these assertions show the decoder neither opens nor checks
        // the file; it only wraps it.
        val file = File("/no/such/dir/poems.zip")
        assertTrue(FileDecoder().handles(file, Options()))
        // assertSame rather than assertEquals: the resource must give back the identical File
        // instance, whatever size is requested.
        assertSame(file, FileDecoder().decode(file, 100, 100, Options())!!.get())
    }

    @Test
    fun uintIteratorStepsUnsignedWrapsOnNegativeStepsAndEndsAtLast() {
        // Drains the iterator into a list, so each case checks every yielded value including the
        // final one.
        fun walk(first: UInt, last: UInt, step: Int) = UIntRangeIterator(first, last, step).asSequence().toList()
        assertEquals(listOf(1u, 4u, 7u), walk(1u, 7u, 3))
        // Step Int.MAX_VALUE from 0 gives 0x7FFFFFFF, then 0xFFFFFFFE, which equals last, so the
        // walk stops there instead of passing 2^32.
        assertEquals(listOf(0u, 0x7FFFFFFFu, 0xFFFFFFFEu), walk(0u, 0xFFFFFFFEu, Int.MAX_VALUE))
        assertEquals(listOf(2u, 1u, 0u), walk(2u, 0u, -1))
        // Int.MIN_VALUE + 2 is -0x7FFFFFFE: 0xFFFFFFFF - 0x7FFFFFFE = 0x80000001, and 0x80000001 -
        // 0x7FFFFFFE = 3, which is last.
        assertEquals(listOf(UInt.MAX_VALUE, 0x80000001u, 3u), walk(UInt.MAX_VALUE, 3u, Int.MIN_VALUE + 2))
        // A negative step with first below last yields nothing.
        assertEquals(listOf<UInt>(), walk(1u, 5u, -1))

        val one = UIntRangeIterator(5u, 5u, 1)
        assertEquals(5u, one.nextUInt())
        assertFalse(one.hasNext())
        assertThrows(NoSuchElementException::class.java) { one.nextUInt() }
        // First above last with a positive step is empty, so the very first call already throws.
        assertThrows(NoSuchElementException::class.java) { UIntRangeIterator(5u, 1u, 1).nextUInt() }
    }

    @Test
    fun ulongIteratorStepsUnsignedWrapsOnNegativeStepsAndEndsAtLast() {
        fun walk(first: ULong, last: ULong, step: Long) = ULongRangeIterator(first, last, step).asSequence().toList()
        // Step Long.MAX_VALUE from 0 reaches 2^63 - 1, then 2^64 - 2, which is last.
        assertEquals(listOf(0uL, Long.MAX_VALUE.toULong(), ULong.MAX_VALUE - 1uL), walk(0uL, ULong.MAX_VALUE - 1uL, Long.MAX_VALUE))
        // The UInt case at 64 bits: ULong.MAX_VALUE - (2^63 - 2) = 0x8000000000000001, and
        // subtracting again gives 3.
        assertEquals(listOf(ULong.MAX_VALUE, 0x8000000000000001uL, 3uL), walk(ULong.MAX_VALUE, 3uL, Long.MIN_VALUE + 2))
        assertEquals(listOf<ULong>(), walk(5uL, 1uL, 1))

        // A negative step still yields the single value when first equals last.
        val one = ULongRangeIterator(9uL, 9uL, -1)
        assertEquals(9uL, one.nextULong())
        assertFalse(one.hasNext())
        assertThrows(NoSuchElementException::class.java) { one.nextULong() }
        assertThrows(NoSuchElementException::class.java) { ULongRangeIterator(1uL, 5uL, -1).nextULong() }
    }

    @Test
    fun maxAndMinCompareUnsignedAndTheConstantsAreEAndPi() {
        // 0xFFFFFFFFu is the largest UInt; a signed comparison would read it as -1 and pick 1.
        assertEquals(0xFFFFFFFFu, maxOf(1u, 0xFFFFFFFFu))
        assertEquals(1u, minOf(0xFFFFFFFFu, 1u))
        assertEquals(ULong.MAX_VALUE, maxOf(ULong.MAX_VALUE, 1uL))
        assertEquals(1uL, minOf(1uL, ULong.MAX_VALUE))
        // A delta of 0.0 requires exact equality with the java.lang.Math constants.
        assertEquals(Math.E, E, 0.0)
        assertEquals(Math.PI, PI, 0.0)
    }
}

/** TrimPathGroup needs android.graphics and real Lottie trims (a TrimPathContent wants a layer to animate on). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryPiecesTrimPathTest {
    @Test
    fun trimsApplyNewestFirst() {
        // An empty 100x100 composition of 30 frames, built from inline JSON; it only hosts the
        // layer below.
        val composition = LottieCompositionFactory.fromJsonStringSync(
            """{"v":"5.7.0","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""", null).value!!
        val layer = CompositionLayer(LottieDrawable(), LayerParser.parse(composition), emptyList(), composition)
        // A single keyframe makes the value the same at every frame.
        fun value(v: Float) = AnimatableFloatValue(listOf(Keyframe(v)))
        fun trim(start: Float, end: Float) =
            TrimPathContent(layer, ShapeTrimPath("trim", ShapeTrimPath.Type.SIMULTANEOUSLY, value(start), value(end), value(0f), false))

        // The first trim keeps 0 to 50 percent of the length and the second keeps 50 to 100
        // percent, both with zero offset.
        val group = TrimPathGroup().apply { addTrimPath(trim(0f, 50f)); addTrimPath(trim(50f, 100f)) }
        val path = Path().apply { moveTo(0f, 0f); lineTo(100f, 0f) }
        group.apply(path)
        // the second half first (50..100), then the first half of that
        val bounds = RectF().also { path.computeBounds(it, true) }
        // Applied oldest first, 0..50 and then 50..100 of that piece, the bounds would be 25..50,
        // so 50..75 tells the two orders apart.
        assertEquals(50f, bounds.left, 0.01f)
        assertEquals(75f, bounds.right, 0.01f)
    }
}
