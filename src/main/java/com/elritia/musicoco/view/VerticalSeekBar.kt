/*
 * Draws a vertical slider whose value runs from min at the bottom to max at the top, and lets the
 * user drag it. onDraw recomputes the track geometry from the current size on every pass, then
 * draws the optional ticks, the title, the filled and empty track, the thumb and, while pressed, a
 * bubble with the value. onTouchEvent turns the finger's y into a clamped progress, reports it
 * with changeID to changeListener and redraws.
 */
package com.elritia.musicoco.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.elritia.musicoco.R
import unnamed.dpToPx
import unnamed.spToPx
import kotlin.properties.Delegates

class VerticalSeekBar : View {

    val dp10: Float = dpToPx(10f).toFloat()
    val dp20: Float = dpToPx(20f).toFloat()
    val dp30: Float = dpToPx(30f).toFloat()
    val dp40: Float = dpToPx(40f).toFloat()

    val mPaint = Paint()

    /**
     * Value units per tick interval; the same number also sets which ticks are long, every
     * interVal-th one from the bottom.
     */
    var interVal = 2
    var minDividerWidth = dp20
    var maxDividerWidth = dp40
    var dividerEnable = false
    var lineHeight = 0
    /**
     * Horizontal centre of the track; each onDraw replaces this starting value.
     */
    var lineMarginLeft: Float = maxDividerWidth / 2
    val lineMarginBottom = dp40.toInt()
    val lineMarginTop = dp20.toInt()
    val circleRadius = dpToPx(8f)


    var max = 0
    var min = 0
    var progress = 0
    var circleSelected = false


    var changeListener:ChangeListener? = null

    var title:String? = null

    //关联对象
    var changeID:String? = null


    /**
     * Reading any of these before it is set throws; only the one-argument constructor assigns
     * them, so views built the other ways need them set before the first draw.
     */
    var trackColor:Int by Delegates.notNull()
    var unTrackColor:Int by Delegates.notNull()
    var titleColor:Int by Delegates.notNull()

    constructor(context: Context) : super(context){
        trackColor = context.resources.getColor(R.color.colorPrimary)
        unTrackColor = context.resources.getColor(R.color.gray)
        titleColor = context.resources.getColor(R.color.grayText)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)


    override fun onDraw(canvas: Canvas) {
        Log.i("onDraw","高度measuredHeight:${measuredHeight} height:${height}")
        lineHeight = height - lineMarginBottom - lineMarginTop
        // The track sits at the horizontal centre but never nearer the left edge than half a long
        // tick, e.g. width/2 of 15 and half a tick of 20 give x = 20.
        lineMarginLeft = (if (maxDividerWidth.toInt() / 2 > width/2) maxDividerWidth.toInt()/2 else width / 2).toFloat()//保证刻度不被截取

        // Fraction of the track that is filled, e.g. progress 30 with min 0 and max 120 gives
        // 0.25.
        val progressRatio = (progress - min) * 1.0f / (max - min)


        Log.i("DragVerticalProgressBar","${lineHeight}")
        if (dividerEnable) {
            mPaint.color = Color.GRAY
            // E.g. min 0, max 10, interVal 2 give 5 intervals; the loop draws 4 inner ticks at
            // lineHeight/5 steps up from the bottom, long at i = 0 and 2, short at 1 and 3, none
            // at either end.
            val divideSum = (max - min) / interVal//有多少个区间
            //画底色的刻度线
            for (i in 0 until divideSum - 1) {//减一是不包括最后一个

                val dividerLen = lineHeight.toFloat() / divideSum
                val cy = height - lineMarginBottom - dividerLen * (i + 1) //刻度y轴坐标
                if (i % interVal != 0) {
                    canvas.drawLine(lineMarginLeft - minDividerWidth / 2, cy, lineMarginLeft + minDividerWidth / 2, cy, mPaint)
                } else {
                    canvas.drawLine(lineMarginLeft - maxDividerWidth / 2, cy, lineMarginLeft + maxDividerWidth / 2, cy, mPaint)
                }
            }

        }

        //画标题
        title?.let {
            mPaint.color = titleColor
            mPaint.textSize = spToPx(12f).toFloat()
            val len = mPaint.measureText(it)
            val h = Math.abs(mPaint.ascent() + mPaint.descent())
            // The text is centred on the track and on the middle of the bottom margin; h/2 lowers
            // the baseline so the glyphs sit centred on that line.
            canvas.drawText(it, lineMarginLeft - len / 2, height - lineMarginBottom / 2 + h / 2, mPaint)
        }




        //画seekBar进度
        val progressLen = lineHeight * progressRatio
        // cy is the thumb's y; the track below it is drawn in trackColor at 4dp, the part above in
        // unTrackColor at 3dp.
        val cy = height - lineMarginBottom - progressLen
        mPaint.color = trackColor
        mPaint.strokeWidth = dpToPx(4f).toFloat()
        canvas.drawLine(lineMarginLeft, height - lineMarginBottom.toFloat(), lineMarginLeft, cy, mPaint)
        mPaint.strokeWidth = dpToPx(3f).toFloat()
        mPaint.color = unTrackColor
        canvas.drawLine(lineMarginLeft, cy, lineMarginLeft, lineMarginTop + 0f, mPaint)



        //画滑块
        val drawable = ContextCompat.getDrawable(context, R.drawable.vector_seekbar_thumb)!!
        var wrappedDrawable = DrawableCompat.wrap(drawable)
        // mutate gives this drawable its own state, so the tint below does not carry over to other
        // uses of the same resource.
        wrappedDrawable = wrappedDrawable.mutate()


        if (circleSelected) {
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.blue))
        }


        // The drawable is rasterised at its intrinsic size, then drawn centred on the track at cy.
        val bmp = Bitmap.createBitmap(wrappedDrawable.intrinsicWidth, wrappedDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas1 = Canvas(bmp)
        wrappedDrawable.setBounds(0, 0, canvas1.width, canvas1.height)
        wrappedDrawable.draw(canvas1)

        val img_w = bmp.width
        val img_h = bmp.height
        val imgRect1 = Rect(0, 0, img_w, img_h)
        val imgRect2 = Rect((lineMarginLeft - bmp.width / 2).toInt(), (cy - bmp.height / 2).toInt(), (lineMarginLeft + bmp.width / 2).toInt(), (cy + bmp.height / 2).toInt())

        canvas.drawBitmap(bmp, imgRect1, imgRect2, mPaint)


        //画提示为
        if (circleSelected) {
            val drawable1 = ContextCompat.getDrawable(context, R.drawable.vector_dialog)!!
            var wrappedDrawable1 = DrawableCompat.wrap(drawable1)
            wrappedDrawable1 = wrappedDrawable1.mutate()
            val dialogBmp = Bitmap.createBitmap(wrappedDrawable1.intrinsicWidth, wrappedDrawable1.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(dialogBmp)
            wrappedDrawable1.setBounds(0, 0, canvas2.width, canvas2.height)
            wrappedDrawable1.draw(canvas2)

            val img_w = dialogBmp.width
            val img_h = dialogBmp.height
            val imgRect1 = Rect(0, 0, img_w, img_h)
            // The bubble's bottom edge sits on the thumb's top edge, so it floats just above the
            // thumb.
            val imgRect2 = Rect((lineMarginLeft - dialogBmp.width / 2).toInt(), (cy - bmp.height / 2 - dialogBmp.height).toInt(), (lineMarginLeft + dialogBmp.width / 2).toInt(), (cy - bmp.height / 2).toInt())
            canvas.drawBitmap(dialogBmp, imgRect1, imgRect2, mPaint)
            mPaint.textSize = spToPx(12f).toFloat()
            val len1 = mPaint.measureText(progress.toString())
            val h1 = Math.abs(mPaint.ascent() + mPaint.descent())
            // The value is centred on the track above the thumb, in the paint's current colour,
            // which is unTrackColor at this point.
            canvas.drawText(progress.toString(), lineMarginLeft - len1 / 2, cy - bmp.height / 2 - h1 / 2 - dpToPx(4f), mPaint)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        Log.i("onLayout","高度measuredHeight:${measuredHeight} height:${height}")
    }

    /**
     * Size follows View's default measuring; this override, onLayout and onSizeChanged only add
     * logging.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.i("测量","宽度：${MeasureSpec.getSize(widthMeasureSpec)} 高度：${MeasureSpec.getSize(heightMeasureSpec)}")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.i("onSizeChanged","高度 measuredHeight:${measuredHeight} height:${height} h:${h}")
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A press selects the thumb and redraws. The value changes on MOVE alone, so a tap
                // without moving keeps it.
                circleSelected = true
                postInvalidate()
            }
            MotionEvent.ACTION_MOVE -> {

                val y = event.y
                // y 相反，progress 正义的
                val progress = max - ((y - lineMarginTop) / lineHeight * (max - min)).toInt()
                if (this.progress != progress) {
                    this.progress = progress

                    if (this.progress > max) {
                        this.progress = max
                    } else if (this.progress < min) {
                        this.progress = min
                    }
                    Log.i("ACTION_MOVE", "${y} ${lineHeight} ${this.progress}")
                    //变化
                    changeListener?.onProgressChanged(changeID,this.progress)
                    postInvalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                circleSelected = false
                postInvalidate()
            }
        }
        // Returning true for every event keeps the rest of the gesture, its MOVE and UP events,
        // coming to this view.
        return true
    }


    interface ChangeListener{

        /**
         * changeId carries the bar's changeID back, so one listener can tell several bars apart.
         */
        fun onProgressChanged(changeId:String?,progress:Int)
    }




}
