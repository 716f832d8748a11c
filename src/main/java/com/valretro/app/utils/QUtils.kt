/*
 * Holds app-wide state in QUtils' companion object and groups many small helpers around it. init
 * fills the shared state: a new User, an empty map of named Handlers, the device id written to
 * RequestBean, the version name and the storage root used by getRandomFile. The image helpers hand
 * paths to Glide. A path containing ".html" goes through setHtmlImg instead, which fetches the
 * page on a background thread with the shared OkHttpClient, takes the first img src and posts the
 * Glide load back to the view. The device-id helpers try several sources in turn. init must run
 * before user, handlers or verName are read, because an unset lateinit property throws on access.
 */
package com.valretro.app.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.net.Proxy
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.umeng.analytics.MobclickAgent
import com.valretro.app.R
import com.valretro.app.bean.InitBean
import com.valretro.app.bean.User
import com.valretro.app.net.RequestBean
import com.valretro.app.ui.view.RecyclerViewSpacesItemDecoration
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileReader
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.io.Reader
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.Formatter
import java.util.Locale
import java.util.Random
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * QUtils has no instance members; every helper and field sits in the companion object, so callers
 * use QUtils.name directly.
 */
class QUtils {
    companion object{
        /**
         * One client is shared by every setHtmlImg call, so requests reuse OkHttp's connection
         * pool and dispatcher threads instead of building new ones each time.
         */
        val mOkHttpClient: OkHttpClient = OkHttpClient()

        /**
         * Only init assigns this; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var verName : String
        /**
         * The steps run in order inside one try, so a throw in any step skips the later ones. For
         * example, if getExternalFilesDir returns null, the !! throws and rootPath keeps its old
         * value. The error is reported to MobclickAgent with a fixed message and is never
         * rethrown.
         */
        fun init(context: Context){
            try {
                user = User()
                handlers = LinkedHashMap()
                RequestBean.deviceId = getMac(context)
                verName = APKVersionCodeUtils.getVerName(context)

                // From R onward the app's own external files folder is used. Earlier versions pass
                // the data directory's absolute path as the type argument, which
                // getExternalFilesDir treats as a subfolder name to create under that folder.
                rootPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.getExternalFilesDir(null)!!.absolutePath
                } else {
                    context.getExternalFilesDir(Environment.getDataDirectory().absolutePath)!!.absolutePath
                }
            }catch (e:Exception){
                MobclickAgent.reportError(context, "QUtils init 初始化异常")
            }
        }


        lateinit var user : User
        var mRequest : Request? =null

        var rootPath : String? = null
        /**
         * Only builds a path; no file is created. The name joins a random int, which may be
         * negative, the current millis and ".png": nextInt 42 at millis 5000 gives "425000.png".
         */
        fun getRandomFile():File{
            val name = Random().nextInt().toString() + System.currentTimeMillis() + ".png"
            return File("$rootPath/$name")
        }

        /**
         * The gap in milliseconds that isFastClick compares against.
         */
        private const val MIN_CLICK_DELAY_TIME = 500

        @BindingAdapter("imageUrl")
        @JvmStatic
        fun loadImage(view: ImageView, path:String?){
            Glide.with(view.context)
                .load(path)
                .error(R.mipmap.load_1_bg)
                .into(view)
        }

        private var lastClickTime : Long = 0L
        /**
         * Returns true when at least 500 ms have passed since the previous call, so callers go
         * ahead only on true. Every call updates lastClickTime, even a rejected one: calls at
         * 1000, 1300 and 1600 give true, false, false, because each gap is 300 ms. The very first
         * call compares against 0 and returns true.
         */
        fun isFastClick():Boolean{
            val currentTimeMillis = System.currentTimeMillis()
            val flag = (currentTimeMillis - lastClickTime) >= MIN_CLICK_DELAY_TIME
            lastClickTime = currentTimeMillis
            return flag
        }


        /**
         * Created empty by init and keyed by a string name; nothing here adds to it.
         */
        lateinit var handlers : MutableMap<String,Handler>


        /**
         * For a positive length it returns a random index in [0, length), so getNum(3) yields 0, 1
         * or 2. For zero or a negative length it returns 1.
         */
        fun getNum(length: Int):Int{
            return  if(length>0){
                Random().nextInt(length)
            }else{
                1
            }
        }

        /**
         * Shows load_1_bg while loading and load_error_bg if the load fails, applying the given
         * Bitmap transformation to the result.
         */
        fun loadImage(view: ImageView, path:Any?, transformation: Transformation<Bitmap>){
            Glide.with(view.context)
                .load(path)
                .transform(transformation)
                .error(R.mipmap.load_error_bg)
                .placeholder(R.mipmap.load_1_bg)
                .into(view)
        }

        /**
         * The ".html" check is case-sensitive, so ".HTML" falls through to Glide. A null path
         * becomes the string "null" and is also handed to Glide. Direct loads skip Glide's disk
         * cache, though its memory cache still applies.
         */
        fun loadComicImage(view: ImageView, path:Any?){
            if(path.toString().indexOf(".html",0,false)!=-1){
                setHtmlImg(view,path)
            }else{
                Glide.with(view.context)
                    .load(path)
                    .diskCacheStrategy( DiskCacheStrategy.NONE)
                    .error(R.mipmap.load_error_bg)
                    .placeholder(R.mipmap.load_1_bg)
                    .into(view)
            }

        }

        /**
         * A null error falls back to load_1_bg; unlike the other overloads, no placeholder is set.
         */
        fun loadImage(view: ImageView, path:Any?, transformation: Transformation<Bitmap>, error: Int?){
            Glide.with(view.context)
                .load(path)
                .transform(transformation)
                .error(error ?: R.mipmap.load_1_bg)
                .into(view)
        }


        var app_state=false //全局变量声明，记录旗标

/**
 * The input is treated as a count of seconds, and hours are dropped: 3725 gives seconds 5 and
 * minutes 62 % 60 = 2, so "02:05".
 */
fun stringForTime(timeMs: Int): String {
    val seconds = timeMs % 60
    val minutes = timeMs / 60 % 60
    val formatBuilder = java.lang.StringBuilder()
    val formatter = Formatter(formatBuilder, Locale.getDefault())
    formatBuilder.setLength(0)
    return formatter.format("%02d:%02d", minutes, seconds).toString()
}

/**
 * The radius is taken in raw pixels and bg as a color int, whereas getGradientDrawable takes dp
 * and a color resource id.
 */
fun setButtonShape(radius:Int,bg:Int):GradientDrawable{
    val drawable = GradientDrawable()
    drawable.cornerRadius = radius.toFloat()
    drawable.setColor(bg)
    return drawable
}

/**
 * 缩放Bitmap图片,不至于图片很大的时候出现oom
 *
 * @param source
 * @return
 */
fun compressImage(source: Bitmap): Bitmap? {
    // Encodes once at quality 100 only to measure the size in KB, then re-encodes at a quality
    // picked from size bands. For example, 4500 KB falls in the over-4000 band and is redone at
    // quality 20; anything at 2000 KB or less keeps the quality-100 bytes.
    val baos = ByteArrayOutputStream()
    source.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    val size = baos.toByteArray().size / 1024
    if (size > 5000) {
        baos.reset()
        source.compress(Bitmap.CompressFormat.JPEG, 10, baos)
    } else if (size > 4000) {
        baos.reset()
        source.compress(Bitmap.CompressFormat.JPEG, 20, baos)
    }else if (size > 3000) {
        baos.reset()
        source.compress(Bitmap.CompressFormat.JPEG, 50, baos)
    }else if(size > 2000){
        baos.reset()
        source.compress(Bitmap.CompressFormat.JPEG, 70, baos)
    }
    var options = 90
    // While the output is still above 1024 KB, it re-encodes from 90 downward in steps of 10. The
    // loop always restarts at 90, above any band quality already tried. It stops after quality 10,
    // when options reaches 0, whatever the size.
    while (baos.toByteArray().size / 1024 > 1024 && options > 0) {
        baos.reset()
        source.compress(Bitmap.CompressFormat.JPEG, options, baos)
        options -= 10
    }
    // Decodes the final JPEG bytes back into a Bitmap with the source's width and height;
    // decodeStream returns null if the bytes cannot be decoded.
    return BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray()), null, null)
}


/**
 * For a page URL, size_type is not forwarded; setHtmlImg is always called with 1 here. Otherwise
 * size_type and path go to ComicImageTarget, with the disk cache skipped.
 */
fun loadComicImage(view: ImageView, path:Any?, size_type:Int){

    if(path.toString().indexOf(".html",0,false)!=-1){
        setHtmlImg(view,path,1)
    }else{
        Glide.with(view.context).asBitmap().load(path)
            .diskCacheStrategy( DiskCacheStrategy.NONE)
            .into(object : ComicImageTarget(view,size_type, path) {

            })
    }

}

// 在子线程中解析html页面里的图片地址
fun setHtmlImg(view: ImageView, path: Any?, size_type: Int = 0) {
    // Runs on a new thread because execute() blocks; Android rejects network calls on the main
    // thread. A missing body becomes "", and if nothing matches, src is null and Glide is handed
    // null.
    Thread {
        try {
            val request = Request.Builder().url(path.toString()).build()
            val html = mOkHttpClient.newCall(request).execute().body?.string() ?: ""
            // Takes the first img tag's src in single or double quotes. For example, <img
            // class="a" src='p.jpg'> yields p.jpg; at least one character must sit between "img"
            // and "src", and a space is enough.
            val src = Regex("<img[^>]+src=[\"']([^\"']+)[\"']").find(html)?.groupValues?.get(1)
            // post moves the Glide call back onto the view's UI thread.
            view.post {
                // Size type 1 also bypasses the disk cache and uses load_error_bg; any other value
                // uses load_1_bg as the error image.
                if (size_type == 1) {
                    Glide.with(view.context).load(src)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.load_error_bg)
                        .into(view)
                } else {
                    Glide.with(view.context).load(src)
                        .error(R.mipmap.load_1_bg)
                        .into(view)
                }
            }
        } catch (e: Exception) {
            // A bad URL or an I/O failure is only printed, and the view keeps whatever it showed
            // before.
            e.printStackTrace()
        }
    }.start()
}

/**
 * Gives the bitmap's memory use by API level. From KitKat, allocationByteCount can exceed
 * byteCount when a larger buffer is reused; from Honeycomb MR1, byteCount is used; older versions
 * compute rowBytes times height.
 */
fun getBitmapSize(bitmap: Bitmap): Int {
    var size = 0
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        size = bitmap.allocationByteCount
        return size
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
        size = bitmap.byteCount
        return size
    } else {
        size = bitmap.rowBytes * bitmap.height
    }
    return size
}



fun getImageWidthHeight(path: String?):IntArray{
    var options = BitmapFactory.Options()
    // Only the image header is read, so no pixel memory is allocated. If decoding fails, outWidth
    // and outHeight are -1.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)

    return intArrayOf(options.outWidth,options.outHeight)
}

fun getApkPath(context: Context):String{
    // Uses the same folder init picks before Android R, so from R onward it differs from rootPath.
    return context.getExternalFilesDir(Environment.getDataDirectory().absolutePath)!!.absolutePath+"/install.apk"
}


fun dip2px(context: Context, dpValue: Float): Int {
    val scale: Float = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 is 26.25 +
    // 0.5 = 26.75, which becomes 26.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * Same arithmetic as the Context overload; an Activity argument resolves here because it is the
 * more specific type.
 */
fun dip2px(context: Activity, dpValue: Float): Int {
    val scale: Float = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}


fun getGradientDrawable(context: Context, corners: Int, color: Int): GradientDrawable{
    var drawable = GradientDrawable()
    // color is a resource id resolved through ResourcesCompat, and corners is given in dp.
    drawable.setColor(ResourcesCompat.getColor(context.resources,color,null))
    drawable.cornerRadius = dip2px(context,corners.toFloat()).toFloat()
    return drawable
}

fun getGradientDrawable(context: Context, corners: Int, color: Int, stroke_width:Int, stroke_color:Int): GradientDrawable{
    var drawable = GradientDrawable()
    drawable.setColor(ResourcesCompat.getColor(context.resources,color,null))
    drawable.cornerRadius = dip2px(context,corners.toFloat()).toFloat()
    // A stroke_color of 0 means no stroke, since 0 is never a valid resource id.
    if(stroke_color!=0)
    drawable.setStroke(dip2px(context,stroke_width.toFloat()),ResourcesCompat.getColor(context.resources,stroke_color,null))
    return drawable
}

    /**
     * Keeps the text before the first occurrence of rule: ("12.5分", ".") gives "12". Text without
     * rule comes back unchanged, and an empty rule gives "".
     */
    fun cutOutStringByRule(str:String, rule:String):String{
        var value = str
        if(str.contains(rule)){
            value = str.substring(0,str.indexOf(rule))
        }
        return value
    }


/**
 * 文本缩小
 */
fun setScoreSize(textView: TextView, content: String, changeSize: Int=12,lastChar:String="分") {
    // Appends lastChar and shrinks only the final character: "8.5" becomes "8.5分", with the span
    // covering index 3 to 4. If lastChar has several characters, only its last one shrinks; if it
    // is empty, the last character of content shrinks.
    val spannableString = SpannableString("$content$lastChar")
    val size = sp2px(textView.context, changeSize)

    // 只改变最后一个字符的字号
    spannableString.setSpan(AbsoluteSizeSpan(size), spannableString.length - 1, spannableString.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    textView.text = spannableString
}

/**
 * key is the number of trailing characters to shrink: for "98%" with key 1, only "%" is resized.
 * The println logs the span's start index.
 */
fun setScoreSize2(textView: TextView, content: String, changeSize: Int=12, key:Int=1) {
    val spannableString = SpannableString(content)
    println(" 下标位置：  "+ (spannableString.length-key))

    val size = sp2px(textView.context, changeSize)

    // 只改变最后key个字符的字号
    spannableString.setSpan(AbsoluteSizeSpan(size), spannableString.length-key, spannableString.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    textView.text = spannableString
}

    fun sp2px(context: Context, spValue:Int):Int{
        // The value is scaled by density and the user's font scale, then truncated: 12 sp at
        // density 3 and scale 1 gives 36.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue.toFloat(), context.resources.displayMetrics).toInt()
    }

    fun px2dip(context: Context, pxValue:Int):Int{
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue.toFloat(), context.resources.displayMetrics).toInt()
    }


    /**
     * star is a score out of 10, truncated to an int. Image i shows a whole star when the score is
     * at least 2i and a half star when it is at least 2i−1. "7.8" becomes 7: stars 1–3 whole, 4
     * half, 5 empty. Text that cannot be parsed leaves all five empty. mStar must hold at least
     * five views.
     */
    fun setStar(context: Context,  mStar: MutableList<ImageView>, star:String) {
        var stars: Int
        try {
            stars=star.toFloat().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            stars=0
        }
        val wholeStar=
            ResourcesCompat.getDrawable(context.resources,R.mipmap.whole_star,null)
        val halfStar=ResourcesCompat.getDrawable(context.resources,R.mipmap.half_star,null)
        val noStar=ResourcesCompat.getDrawable(context.resources,R.mipmap.star_no_click,null)
        for(i in 1..5) {
            if (stars>=2*i) {
                mStar[i-1].background=wholeStar
            } else if (stars>=2*i-1) {
                mStar[i-1].background=halfStar
            } else {
                mStar[i-1].background=noStar
            }
        }
    }

/**
 * Turns on FLAG_DIM_BEHIND and sets the window's alpha. Reassigning attributes is what applies the
 * changed LayoutParams.
 */
fun setBackgroundAlpha(alpha:Float, activity: Activity) {
    val lp:WindowManager.LayoutParams = activity.window.attributes

    activity.window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
        WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    lp.alpha=alpha       //背景透明度
    activity.window.attributes=lp
}
var initBean:InitBean?=null
    /**
     * True only for null or ""; whitespace such as "  " counts as not empty.
     */
    fun isEmpty(str:String?):Boolean{
        if(str!=null){
            return str==""
        }
        return true
    }

    /**
     * When msg is longer than num, it keeps num−1 characters plus "...": ("abcdef", 4) gives
     * "abc...". num must be at least 1 for that branch.
     */
    fun subString(msg:String,num:Int):String{
        var info=msg
        if(info.length>num){
            info=info.substring(0,num-1)+"..."
        }
        return info
    }

    /**
     * Removes the internal cache directory and, only while external storage is mounted, the
     * external one, deleting the directories themselves along with their contents.
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. It returns false at
     * the first child that fails, leaving later siblings in place; a null dir counts as success.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in children.indices) {
                    val success: Boolean = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return dir?.delete() ?: true
    }

    fun getTextViewLines(textView: TextView,totalWidth:Int):Int{
        // Measures against the text area only: a totalWidth of 1000 with 20 px compound padding on
        // each side lays out at 960.
        val viewWidth = totalWidth - textView.compoundPaddingLeft - textView.compoundPaddingRight
        var staticLayout:StaticLayout = if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            getStaticLayout23(textView, viewWidth)
        }else{
            getStaticLayout(textView, viewWidth)
        }
        val lines = staticLayout.lineCount
        // The counted lines are capped at the view's maxLines.
        return if (textView.maxLines <= lines) textView.maxLines else lines
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getStaticLayout23(textView: TextView, width:Int): StaticLayout {
        // Copies the TextView's alignment, spacing, padding, break and hyphenation settings, so
        // the line count matches the view's own layout rules.
        val builder = StaticLayout.Builder.obtain(textView.text, 0, textView.text.length, textView.paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .setBreakStrategy(textView.breakStrategy)
            .setHyphenationFrequency(textView.hyphenationFrequency)
            // maxLines为-1时表示不限行数
            .setMaxLines(if (textView.maxLines == -1) Integer.MAX_VALUE else textView.maxLines)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.justificationMode)
        }
        // Ellipsizing is applied only when the view has no key listener, with the ellipsized width
        // equal to the layout width.
        if (textView.ellipsize != null && textView.keyListener == null) {
            builder.setEllipsize(textView.ellipsize)
                .setEllipsizedWidth(width)
        }
        return builder.build()
    }

    private fun getStaticLayout(textView: TextView, width:Int): StaticLayout {
        // Before M, the constructor takes spacing, padding and ellipsize directly; break strategy
        // and max lines are not set here.
        return StaticLayout(textView.text, 0, textView.text.length, textView.paint, width, Layout.Alignment.ALIGN_NORMAL, textView.lineSpacingMultiplier, textView.lineSpacingExtra, textView.includeFontPadding, textView.ellipsize, width)
    }

    /**
     * Chooses a source by API level. Below M it uses WifiManager; from M up to N it uses
     * getMacAddress; from N it tries getMacAddress, then interface hardware addresses, then
     * busybox. Each non-empty check calls the source a second time to return it, so a successful
     * source runs twice.
     */
    fun getMac(context: Context?):String?{
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0 以前

            getLocalMacAddressFromWifiInfo(context!!)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0-7.0
            getMacAddress(context)
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 以上
            if (!TextUtils.isEmpty(getMacAddress(context))) {
                getMacAddress(context)
            } else if (!TextUtils.isEmpty(getMachineHardwareAddress())) {
                getMachineHardwareAddress()
            } else {
                getLocalMacAddressFromBusybox()
            }
        } else {
            "02:00:00:00:00:00"
        }
    }

    /**
     * 根据wifi信息获取本地mac
     *
     * @param context
     * @return
     */
    fun getLocalMacAddressFromWifiInfo(context: Context): String? {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val winfo = wifiManager.connectionInfo

        // Reads the MAC from the current Wi-Fi connection info without checking permission first.
        return winfo.macAddress
    }

    /**
     * Android 6.0下获取MAC
     *
     * @param context
     * @return
     */
    fun getMacAddress(context: Context?): String? {
        // 如果是6.0以下，直接通过wifimanager获取
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Only below M; otherwise the code reads the wlan0 sysfs file through a cat process.
            val wifiMacAddress = getWifiManagerMacAddress(context!!)
            if (!TextUtils.isEmpty(wifiMacAddress)) {
                return wifiMacAddress
            }
        }
        var str: String? = ""
        var macSerial: String? = ""
        try {
            val pp = Runtime.getRuntime().exec(
                "cat /sys/class/net/wlan0/address"
            )
            val ir = InputStreamReader(pp.inputStream)
            val input = LineNumberReader(ir)
            // Keeps only the first line the process prints, trimmed of leading and trailing
            // characters at or below a space; if there is no output, macSerial stays "".
            while (str != null) {
                str = input.readLine()
                if (str != null) {
                    //去空格
                    macSerial = str.trim { it <= ' ' }
                    break
                }
            }
            pp.destroy()
        } catch (ex: Exception) {
            // 赋予默认值
        }
        // The eth0 address is uppercased and cut to 17 characters, the length of six hex pairs and
        // five colons. A shorter file makes substring throw; the exception is caught, and "" is
        // returned.
        if (macSerial == "") {
            try {
                return loadFileAsString("/sys/class/net/eth0/address")
                    .uppercase().substring(0, 17)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return macSerial
    }

    private fun getWifiManagerMacAddress(context: Context): String {
        // Returns "" when ACCESS_WIFI_STATE is not granted or when the lookup throws.
        if (isAccessWifiStateAuthorized(context)) {
            val wifiManager = context
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            try {
                val wifiInfo = wifiManager.connectionInfo
                return wifiInfo.macAddress
            } catch (e: Exception) {
                return ""
            }
        }
        return ""
    }

    fun getMachineHardwareAddress(): String? {
        var interfaces:Enumeration<NetworkInterface>? = null
        try {
            interfaces = NetworkInterface.getNetworkInterfaces()
        }catch (e:SocketException) {
            e.printStackTrace()
        }
        if (null == interfaces) {
            return null
        }
        var hardWareAddress: String ? = null
        // Returns the first interface, in enumeration order, whose hardware address is non-empty;
        // null if there is none or the enumeration failed.
        while (interfaces.hasMoreElements()) {
            val iF = interfaces.nextElement()
            try {
                hardWareAddress = bytesToString(iF.getHardwareAddress())
                if (hardWareAddress != null) break
            } catch (e: SocketException) {
                e.printStackTrace()
            }
        }
        return hardWareAddress
    }

    /***
     * byte转为String
     *
     * @param bytes
     * @return
     */
    private fun bytesToString( bytes:ByteArray?):String? {
        // Formats each byte as two uppercase hex digits followed by a colon, then drops the final
        // colon. Bytes 0x0A and 0xFF give "0A:FF", since Formatter treats a negative byte as
        // unsigned.
        if (null == bytes || bytes.isEmpty()) {
            return null
        }
        val buffer = java.lang.StringBuilder()
        for (b in bytes) {
            buffer.append(String.format("%02X:", b))
        }
        if (buffer.isNotEmpty()) {
            buffer.deleteCharAt(buffer.length - 1)
        }
        return buffer.toString()
    }

    private fun isAccessWifiStateAuthorized(context: Context): Boolean {
        return if (PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
            true
        } else false
    }

    @Throws(Exception::class)
    private fun loadFileAsString(fileName: String): String {
        val reader: Reader = FileReader(fileName)
        val text = loadReaderAsString(reader)
        reader.close()
        return text
    }

    private fun loadReaderAsString(reader: Reader): String {
        val builder = java.lang.StringBuilder()
        val buffer = CharArray(4096)
        // Reads 4096 characters at a time until read returns -1, appending only the count actually
        // read.
        var readLength = reader.read(buffer)
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength)
            readLength = reader.read(buffer)
        }
        return builder.toString()
    }

    fun getLocalMacAddressFromBusybox(): String? {
        var result = callCmd("busybox ifconfig", "HWaddr")

        // Guards a null result; callCmd as shown always returns a string, "" when nothing matches.
        if (result == null) {
            return "网络异常"
        }

        if (result.isNotEmpty() && result.contains("HWaddr")) {
            // Keeps the text from just after "HWaddr" to one character before the end: "x HWaddr
            // AA:BB " gives " AA:BB", with its leading space.
            result = result.substring(result.indexOf("HWaddr") + 6, result.length - 1)
        }
        return result
    }

    private fun callCmd(cmd: String?, filter: String): String? {
        var result = ""
        var line: String? = null
        try {
            val proc = Runtime.getRuntime().exec(cmd) //这句话就是shell与高级语言间的调用
            //如果有参数的话可以用另外一个被重载的exec方法
            //实际上这样执行时启动了一个子进程,它没有父进程的控制台
            //也就看不到输出,所以我们需要用输出流来得到shell执行后的输出
            val `is` = InputStreamReader(proc.inputStream)
            //手持设备的输出
            val br = BufferedReader(`is`)
            // Reads until the first line containing filter, or until end of stream.
            while (br.readLine().also { line = it } != null && line?.contains(filter) == false) {

                result += line
            }
            // The accumulated lines are discarded, leaving the matching line, or "" at end of
            // stream. An exception thrown during reading instead returns the lines gathered so
            // far.
            result = line ?: ""
            proc.destroy()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * context must be non-null. If TelephonyManager reports a null deviceId, it falls back to
     * ANDROID_ID; deviceId is queried twice on the non-null path.
     */
    fun getIMEI(context: Context?):String {
        val tm =
            context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return if (tm.deviceId != null) {
            tm.deviceId
        } else {
            Settings.Secure.getString(
                context.applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
    }


    fun setTopMargin(recyclerView: RecyclerView, dp: Float = 15F) {
        // The view's tag serves as a once-only guard: the first call adds the decoration and
        // stores dp in the tag, and later calls do nothing. setBottomMargin uses the same guard,
        // and any tag set elsewhere also blocks both.
        if (recyclerView.tag == null) {
            val map = HashMap<String, Any>()
            map["top_decoration"] = dip2px(recyclerView.context, dp)
            recyclerView.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
            recyclerView.tag = dp
        }
    }

    fun setBottomMargin(recyclerView: RecyclerView, dp: Float = 15F) {
        if (recyclerView.tag == null) {
            val map = HashMap<String, Any>()
            // The key tells RecyclerViewSpacesItemDecoration which spacing to apply, with the
            // value already converted to pixels.
            map["bottom_decoration"] = dip2px(recyclerView.context, dp)
            recyclerView.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
            recyclerView.tag = dp
        }
    }

fun isWifiProxy(context: Context): Boolean {
    val proxyAddress: String?
    val proxyPort: Int
    // From ICS onward the JVM http.proxyHost and http.proxyPort properties are read, and a missing
    // port becomes -1. A non-numeric port makes toInt throw NumberFormatException.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        var portStr = System.getProperty("http.proxyPort")
        if (portStr == null) {
            portStr = "-1"
        }
        proxyPort = portStr.toInt()
        proxyAddress = System.getProperty("http.proxyHost")
    } else {
        proxyAddress = Proxy.getHost(context)
        proxyPort = Proxy.getPort(context)
    }
    // True only when the host is non-empty and the port is not -1.
    return !(TextUtils.isEmpty(proxyAddress) || proxyPort == -1)
}

    }

}
