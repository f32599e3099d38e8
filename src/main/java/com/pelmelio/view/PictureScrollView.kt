/*
 * Image view that scrolls a resource bitmap sideways in an endless loop. setImageId decodes a
 * subsampled bitmap, the first onDraw reads the padded content size, and startScroll posts a
 * runnable that every mSpaceTime ms advances mDeviation and invalidates. When the bitmap is
 * relatively wider than the content area, its height is scaled to fill the view and the window
 * starting at mDeviation is drawn, wrapping to the bitmap's left edge past its right edge;
 * otherwise the bitmap is stretched.
 */
package com.pelmelio.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.util.AttributeSet
import com.pelmelio.app.displayMetrics

class PictureScrollView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0)
    : MyImageView(context, attrs, defStyleAttr) {

    /**
     * Canvas.setDrawFilter(PaintFlagsDrawFilter)
     */
    private var mPaintFlagsDrawFilter: PaintFlagsDrawFilter? = null
    /**
     * 偏移值（0,mBitmapWidth）
     */
    private var mDeviation: Float = 0F
    /**
     * 播放的图片
     */
    private var mBitmap: Bitmap? = null
    /**
     * 图片的宽，在setImageId时初始化
     */
    private var mBitmapWidth: Float = 0F
    /**
     * 图片的高
     */
    private var mBitmapHeight: Float = 0F
    /**
     * 用于获取图片的矩形
     */
    private var mSRect: Rect? = null
    /**
     * 用于绘制到屏幕上的目标矩形
     */
    private var mDRect: Rect? = null
    /**
     * 提供给setPolyToPoly()的初始位置
     */
    private var mSrcPoints: FloatArray = FloatArray(8, { 0F })
    /**
     * 提供给setPolyToPoly()的最终位置
     */
    private var mDstPoints: FloatArray = FloatArray(8, { 0F })
    /**
     * 图片的资源id
     */
    private var mBitmapResourceId: Int = 0
    /**
     * 步进时长，毫秒
     */
    private var mSpaceTime: Int = 30
    /**
     * 步进长度，像素
     */
    private var mSpaceDistance: Float = 4F
    /**
     * 第一次绘制的时候才需要初始化
     */
    private var mNeedInit = true

    /**
     * Runs once, from the first onDraw, when the view has its laid-out size; mWidth and mHeight
     * stay zero before that, which the runnable's guard relies on.
     */
    private fun initParams() {
        mPaintFlagsDrawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        mWidth = (width - paddingLeft - paddingRight).toFloat()
        mHeight = (height - paddingTop - paddingBottom).toFloat()
        // A bitmap decoded before the first draw gets its source rect here.
        mSRect = Rect(0, 0, mWidth.toInt(), mBitmapHeight.toInt())
        mDRect = Rect(0, 0, mWidth.toInt(), mHeight.toInt())
    }
    
    private fun initBitmap() {
		try {
	        // reqSize becomes the smaller of 1200 and displayMetrics.heightPixels, e.g. 1080 when
	        // that height is 1080.
	        var reqSize = 1200
	        if(displayMetrics.heightPixels <= reqSize) {
	            reqSize = displayMetrics.heightPixels
	        }
			
			// Bounds are read first, then the largest power-of-two sample that keeps both sides
			// at least reqSize.
			val options = BitmapFactory.Options().apply {
				inJustDecodeBounds = true
				inSampleSize = 1
			}
			BitmapFactory.decodeResource(context.resources, mBitmapResourceId, options)
			// Integer division; e.g. a 3000x2400 image with reqSize 1200: 1500 and 1200 both pass,
			// so the sample becomes 2, then 750 fails and the decode yields 1500x1200. The sample
			// stays 1 if either side is below 2 * reqSize.
			while (options.outWidth / (options.inSampleSize * 2) >= reqSize && options.outHeight / (options.inSampleSize * 2) >= reqSize) {
				options.inSampleSize *= 2
			}
			options.inJustDecodeBounds = false

			// mSRect and mWidth come from initParams, which runs on the first onDraw; before it,
			// initParams sets mSRect itself.
			mBitmap = BitmapFactory.decodeResource(context.resources, mBitmapResourceId, options)
			// If the decode returns null, the !! throws into the catch, leaving mBitmap null so
			// onDraw draws nothing while the old sizes stay.
			mBitmapWidth = mBitmap!!.width.toFloat()
			mBitmapHeight = mBitmap!!.height.toFloat()
			mSRect?.set(0, 0, mWidth.toInt(), mBitmapHeight.toInt())
		} catch(e: Exception) {
			e.printStackTrace()
		}
    }

    /**
     * 内容区域的宽高（去除padding）
     */
    private var mWidth: Float = 0F
    private var mHeight: Float = 0F

    /**
     * 图片滚动采用动画帧
     * 移动下一帧
     * run在主线程
     */
    //------------1------------
    private var mRunnable: Runnable? = null

    /**
     * 按偏移值绘制图片，偏移后超出图片宽度时分两段绘制
     */
    private fun drawBitmapMethod2(canvas: Canvas) {
        // width * bitmapHeight / height is the content width in bitmap pixels once the bitmap
        // height is scaled to the view height. E.g. content 500x500 and bitmap 2000x600 give a
        // 600-pixel window; at mDeviation 1000 it ends at 1600 < 2000, so one draw maps bitmap x
        // 1000..1600 onto 0..500.
        val width: Float = mWidth
        val height: Float = mHeight
        val bitmapHeight = mBitmapHeight

        //一次绘制即可
        if (width * bitmapHeight / height + mDeviation < mBitmapWidth) {
            //mSrcPoint[0, 1] :画布第一次绘制左上角点位置
            //mSrcPoint[2, 3] :画布第一次绘制右上角点位置
            //mSrcPoint[4, 5] :画布第一次绘制右下角点位置
            //mSrcPoint[6, 7] :画布第一次绘制左下角点位置
            mSrcPoints[6] = mDeviation
            mSrcPoints[0] = mSrcPoints[6]
            mSrcPoints[3] = 0F
            mSrcPoints[1] = mSrcPoints[3]
            mSrcPoints[4] = mDeviation + width * bitmapHeight / height
            mSrcPoints[2] = mSrcPoints[4]
            mSrcPoints[7] = bitmapHeight
            mSrcPoints[5] = mSrcPoints[7]
            
            //对应的目标位置
            mDstPoints[6] = 0F
            mDstPoints[0] = mDstPoints[6]
            mDstPoints[3] = 0F
            mDstPoints[1] = mDstPoints[3]
            mDstPoints[4] = width
            mDstPoints[2] = mDstPoints[4]
            mDstPoints[7] = height
            mDstPoints[5] = mDstPoints[7]
            
            // Four point pairs map the axis-aligned source rectangle onto the destination, so the
            // matrix only scales and translates.
            mMatrix.setPolyToPoly(mSrcPoints, 0, mDstPoints, 0, mSrcPoints.size shr 1)

            canvas.drawBitmap(mBitmap!!, mMatrix, null)
        } else {
            // middleValue is where the bitmap's right edge lands on screen: at mDeviation 1700
            // with the same sizes, (2000 - 1700) * 500 / 600 = 250, so bitmap x 1700..2000 fills
            // screen 0..250.
            val middleValue = ((mBitmapWidth - mDeviation) * height / bitmapHeight)
            //先绘制一部分
            //----------------------------------------------
            mSrcPoints[6] = mDeviation
            mSrcPoints[0] = mSrcPoints[6]
            mSrcPoints[3] = 0F
            mSrcPoints[1] = mSrcPoints[3]
            mSrcPoints[4] = mBitmapWidth
            mSrcPoints[2] = mSrcPoints[4]
            mSrcPoints[7] = bitmapHeight
            mSrcPoints[5] = mSrcPoints[7]
            
            mDstPoints[6] = 0F
            mDstPoints[0] = mDstPoints[6]
            mDstPoints[3] = 0F
            mDstPoints[1] = mDstPoints[3]
            mDstPoints[4] = middleValue
            mDstPoints[2] = mDstPoints[4]
            mDstPoints[7] = height
            mDstPoints[5] = mDstPoints[7]
            
            mMatrix.setPolyToPoly(mSrcPoints, 0, mDstPoints, 0, mSrcPoints.size shr 1)
            
            canvas.drawBitmap(mBitmap!!, mMatrix, null)
            //----------------------------------------------

            //再绘制另一部分
            //----------------------------------------------
            mSrcPoints[6] = 0F
            mSrcPoints[0] = mSrcPoints[6]
            mSrcPoints[3] = 0F
            mSrcPoints[1] = mSrcPoints[3]
            // The rest of the window wraps to the bitmap's left edge: 600 + 1700 - 2000 = 300, so
            // bitmap x 0..300 fills screen 250..500.
            mSrcPoints[4] = width * bitmapHeight / height + mDeviation - mBitmapWidth
            mSrcPoints[2] = mSrcPoints[4]
            mSrcPoints[7] = mBitmapHeight
            mSrcPoints[5] = mSrcPoints[7]
            
            mDstPoints[6] = middleValue
            mDstPoints[0] = mDstPoints[6]
            mDstPoints[3] = 0F
            mDstPoints[1] = mDstPoints[3]
            mDstPoints[4] = mWidth
            mDstPoints[2] = mDstPoints[4]
            mDstPoints[7] = mHeight
            mDstPoints[5] = mDstPoints[7]
            
            mMatrix.setPolyToPoly(mSrcPoints, 0, mDstPoints, 0, mSrcPoints.size shr 1)
            
            canvas.drawBitmap(mBitmap!!, mMatrix, null)
            //----------------------------------------------
        }
    }

    //创建矩阵
    //------------1------------
    private var mMatrix: Matrix = Matrix()

    //拉伸绘制时使用的画笔
    //------------1------------
    private var mPaint: Paint = Paint()

    /**
     * 初始化变量
     */
    init {
        mPaint.isAntiAlias = true
        // The runnable reposts itself after every step, even while the guard skips the step, so
        // once started it keeps running until stopScroll or startScroll removes it.
        mRunnable = Runnable { 
			try {
				// Both bitmap sizes stay zero until a bitmap is decoded, and the content height
				// until the first draw; the guard avoids dividing or taking a modulo by zero.
				if (!(mBitmapHeight == 0F || mBitmapWidth == 0F || mHeight == 0F)) {
					// The modulo keeps mDeviation in [0, mBitmapWidth). Each step adds
					// mSpaceDistance * mBitmapHeight / mHeight bitmap pixels, e.g. 4 * 600 / 500 = 4.8,
					// which is mSpaceDistance pixels on screen, every mSpaceTime ms.
					mDeviation = (mDeviation + mSpaceDistance * mBitmapHeight / mHeight) % mBitmapWidth
					invalidate()
				}
				//循环体
				postDelayed(mRunnable, mSpaceTime.toLong())
			} catch(e: Exception) {
				e.printStackTrace()
			}
		}
    }

	/**
	 * mNeedInit makes initParams run once; size changes after the first draw are not read again.
	 */
	override fun onDraw(canvas: Canvas) {
		if(mNeedInit) {
			mNeedInit = false
			initParams()
		}
		
		//启用抗锯齿和使用双线性过滤来绘制位图
		//------------1------------
		canvas.drawFilter = mPaintFlagsDrawFilter
		
		try {
			// Scrolls only when the bitmap is relatively wider than the content: 2000/600 ≈ 3.33
			// against 500/500 = 1 scrolls, while a bitmap of the view's shape or narrower is
			// stretched and ignores mDeviation.
			if (mBitmap == null || mBitmap!!.isRecycled) return
	
			//当图手过窗口的宽高比大于此窗口的宽高比时,说明图宽超过窗口
			// 窗口边框外延多图
			if (mBitmapWidth / mBitmapHeight > mWidth / mHeight) {
				//双图更替
				drawBitmapMethod2(canvas)
			} else {
				//拉伸
				mDRect!!.set(0, 0, mWidth.toInt(), mHeight.toInt())
				canvas.drawBitmap(mBitmap!!, mSRect, mDRect!!, mPaint)
			}
		} catch(e: Exception) {
			e.printStackTrace()
		}
	}

    fun setImageId(resourceId: Int) {
        mBitmapResourceId = resourceId
        initBitmap()
    }

    fun startScroll() {
		try {
        	// Removing first keeps a single chain of steps if startScroll is called again while
        	// scrolling.
        	removeCallbacks(mRunnable)
        	postDelayed(mRunnable, mSpaceTime.toLong())
		} catch(e: Exception) {
			e.printStackTrace()
		}
    }

    /**
     * Removes the pending step, which ends the self-reposting chain; startScroll resumes from the
     * current mDeviation.
     */
    fun stopScroll() {
		try {
        	removeCallbacks(mRunnable)
		 } catch(e: Exception) {
			e.printStackTrace()
		}
    }
}
