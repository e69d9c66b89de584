/*
 * Hosts a JavaScript rich-text editor page inside a WebView and bridges it to native callbacks.
 * The init block exposes a bridge object to the page and installs a client whose onPageFinished
 * sets isReady once the setup page has loaded. Commands to the page go through exec, which keeps
 * re-posting itself until isReady is true and then evaluates the script. The page calls back
 * through the bridge to deliver content, request image picking or re-upload, and open tapped
 * images in the gallery. A separate read-only path wraps an HTML fragment in a full document and
 * injects image tap handlers.
 */
package com.evratix.thinksnsplus.modules.editor

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterImages
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * 富文本控件
 */

@SuppressLint("SetJavaScriptEnabled", "addJavascriptInterface")
class TSRichTextEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle) : WebView(context, attrs, defStyleAttr) {

    /**
     * js返回内容回调
     */
    private var mOnDataCompletedCallBackLisenter: OnDataCompletedCallBackLisenter? = null

    /**
     * Invoked from the bridge's chooseImage and reuploadImage; while it is null, those page
     * requests are dropped.
     */
    private var mOnChooseImageItemClickListener: OnChooseImageItemClickListener? = null

    /**
     * Told the current isReady value after every page finish, not only after the setup page.
     */
    private var mAfterInitialLoadListener: AfterInitialLoadListener? = null

    /**
     * 是否加载完毕
     */
    private var isReady = false

    init {
        // Page scripts reach this object as window.launcher. Android calls @JavascriptInterface
        // methods on a WebView background thread, so listeners fired from them do not run on the
        // UI thread.
        addJavascriptInterface(TSAndroid4JsInterface(), "launcher")
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)
        // Installed before any page loads so that the first onPageFinished can set isReady.
        webViewClient = createWebViewClient()
        webChromeClient = WebChromeClient()

        val settings = settings
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // WebView.setWebContentsDebuggingEnabled only exists from API 19, hence the version
            // guard.
            WebView.setWebContentsDebuggingEnabled(false)
        }
    }

    /**
     * Compared with each finished URL to decide whether the editor page is ready.
     */
    private val SETUP_HTML = "file:///android_asset/markdown/editor.html"
    private var SETUP_BASEURL = "file:///android_asset/markdown/"

    /**
     * set sets an internal URL to an external URL. This external URL will loaded.This equivalent ti calling
     * loadUrl(url)
     *
     * @param url The new internal URL.
     */
    fun setSetupUrl(url: String) {
        // The new URL also becomes an accepted readiness URL, but if isReady is already true it
        // stays true.
        SETUP_BASEURL = url
        loadUrl(SETUP_BASEURL)
    }

    private val contentLength: Long = 0

    /**
     * 生成一个新的WebViewClient
     *
     * @return the new WebViewClient that handle internal link callback
     */
    protected fun createWebViewClient(): TSEditorWebViewClient {
        return TSEditorWebViewClient()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * Script tags follow the content div, so they run after the content exists. The viewport meta
     * turns off zoom. With the assets base URL, relative cssPath and jsPath resolve inside the
     * app's assets folder.
     */
    fun loadDataWithLocalCssForHtml(data: String, cssPath: String, jsPath: String) {
        val cssCode = "<meta charset=\"UTF-8\" />" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"/>" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\" />" +
                "<link rel=\"stylesheet\" href=\"$cssPath\" type=\"text/css\">"


        val javaScriptCode = "<script type=\"text/javascript\" src = \"$jsPath\" /></script>"

        // data is inserted as raw HTML, not escaped.
        val html = "<html><head>" + cssCode + "</head><body>" + "<div class=\"ql-editor\">" + data + "</div>" + javaScriptCode + "</body></html>"

        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
    }


    fun loadDataWithNetCssForHtml(data: String, cssPath: String, jsPath: String) {
        val cssCode = "<meta charset=\"UTF-8\" />" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"/>" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\" />" +
                "<link rel=\"stylesheet\" href=\"$cssPath\" type=\"text/css\">"

        val javaScriptCode = "<script type=\"text/javascript\" src = \"$jsPath\" /></script>"
        val html = "<html><head>" + cssCode + "</head><body class=\"ql-snow\">" + "<div class=\"ql-editor\">" + data + "</div>" + javaScriptCode +
                "</body></html>"
        // With a null base URL, relative paths do not resolve to assets, so cssPath and jsPath
        // need absolute URLs.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }


    /**
     * 添加图片点击回调
     */
    fun addImageClickListener(view: TSRichTextEditor) {
        // Uses loadUrl directly instead of exec, so it runs at once without waiting for isReady,
        // and only on the given view. It collects every img into {imgUrl, width, height}, with
        // width and height taken from data attributes and defaulting to 0. Each image's onclick
        // sends its index plus the whole list to launcher.clickImage. Images added after this call
        // get no handler.
        view.loadUrl("javascript:(function(){ " +
                "const imgList = document.getElementsByTagName(\"img\"); " +
                "const list = Array.from(imgList);" +
                "const arr = [];" +
                "list.map(item => {" +
                "arr.push({imgUrl: item.src,width: item.dataset.width ? item.dataset.width : 0,height: item.dataset.height ? item.dataset.height :0});" +
                "});" +
                "for (let i = 0; i < imgList.length; i++) {" +
                "imgList[i].onclick = (function(index) {" +
                "return function() {" +
                "window.launcher.clickImage(JSON.stringify({index: index, imageList: arr}));" +
                "};" +
                "})" +
                "(i);" +
                "}" +
                "})()")
    }


    /*>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 提供给用户主动调用的方法 <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<*/
    /**
     * 添加插入点
     */
    fun focusEditor() {
        // Only moves Android view focus; nothing is sent to the page.
        requestFocus()
    }

    fun clearFocusEditor() {
        // Queued through exec, so it waits until the editor page is ready; relies on the page
        // defining RE.
        exec("javascript:RE.blurFocus();")
    }

    fun innerHTML(htmlStr: String) {
        // Passing through toJsString turns the HTML into a quoted JS literal, so quotes or
        // newlines inside it cannot end the script early.
        exec("javascript:window.quill.root.innerHTML = ${toJsString(htmlStr)};")
    }

    fun imagePreviewReceiver(imageData: String) {
        exec("javascript:imagePreviewReceiver(${toJsString(imageData)});")
    }

    fun imageUrlReceiver(imageData: String) {
        exec("javascript:imageUrlReceiver(${toJsString(imageData)});")
    }

    fun imageFailedReceiver(imageId: String) {
        exec("javascript:imageFailedReceiver(${toJsString(imageId)});")
    }

    private fun toJsString(value: String): String {
        return Gson().toJson(value)
    }

    fun editorSubmitReceiver() {
        exec("javascript:editorSubmitReceiver();")
    }

    fun getResultWords(isPublish: Boolean) {
        // The Boolean is interpolated as the bare literal true or false.
        exec("javascript:RE.resultWords($isPublish);")
    }

    @JvmOverloads
    private fun exec(trigger: String, delay: Long = 20) {
        // While the page is not ready, the call is re-posted on the view's handler. The retry
        // always uses the default 20 ms, whatever delay was passed, and polling continues until
        // onPageFinished sets isReady.
        if (isReady) {
            load(trigger)
        } else {
            this.postDelayed({ exec(trigger) }, delay)
        }
    }

    private fun load(trigger: String) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Triggers keep their "javascript:" prefix. In evaluated script that prefix parses as
            // a statement label, so it is harmless; loadUrl on older APIs needs it.
            this.evaluateJavascript(trigger, null)
        } else {
            loadUrl(trigger)
        }
    }

    fun destryWeb() {
        (this.parent as ViewGroup).removeView(this)
        // Teardown order: detach, blank the page, stop, clear history, turn off JS, drop the
        // clients, then destroy. The instance cannot be used afterwards.
        loadUrl("about:blank")
        stopLoading()
        clearHistory()
        settings.javaScriptEnabled = false
        removeAllViews()
        webChromeClient = null
        webViewClient = null
        destroy()
    }


    /**
     * 点击图片项
     */
    fun setOnChooseImageItemClickListener(l: OnChooseImageItemClickListener) {
        mOnChooseImageItemClickListener = l
    }


    /**
     * 实现返回方法
     */
    interface OnDataCompletedCallBackLisenter {
        /**
         * Receives whatever the page passes to sendContentHTML, which may be null.
         */
        fun onDataCompletedCallBack(str: String?)
    }

    fun setOnDataCompletedCallBackLisenter(l: OnDataCompletedCallBackLisenter) {
        mOnDataCompletedCallBackLisenter = l
    }


    interface OnChooseImageItemClickListener {
        /**
         * Fired by the page's chooseImage call.
         */
        fun onImageChooseItemClick()

        /**
         * Fired by reuploadImage with the id supplied by the page.
         */
        fun onImageReUploadClick(imageId: String?)
    }

    fun setAfterInitialLoadListener(l: AfterInitialLoadListener) {
        mAfterInitialLoadListener = l
    }

    interface AfterInitialLoadListener {
        fun onAfterInitialLoad(isReady: Boolean)
    }


    /**
     * 由于onPageFinished通常是系统调用，即editor.html加载完毕，所以此时才能执行our callback method
     */
    inner class TSEditorWebViewClient : WebViewClient() {

        /**
         * editor.html 页面加载完毕目调用次方法
         */
        override fun onPageFinished(view: WebView, url: String) {
            LogUtils.d("load", "after onPageFinished")
            // A latch: once true it is never reset here. The finished URL is compared
            // case-insensitively with both SETUP_HTML and SETUP_BASEURL, so after setSetupUrl(u),
            // finishing u also counts as ready.
            if (!isReady) {
                //我们只希望加载完本地html成功后调用
                isReady = url.equals(SETUP_HTML, ignoreCase = true) || url.equals(SETUP_BASEURL, ignoreCase = true)
            }
            if (mAfterInitialLoadListener != null) {
                mAfterInitialLoadListener!!.onAfterInitialLoad(isReady)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var url = url
            try {
                // An undecodable URL is consumed (true) without being opened.
                url = URLDecoder.decode(url, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                return true
            }

            LogUtils.d("decode1", url)
            // A URL starting with the image-click prefix returns false and the WebView loads it
            // itself. Any other URL, e.g. an http link, opens in CustomWEBActivity and is blocked
            // here by returning true.
            val isImageClick = TextUtils.indexOf(url, IMAGE_CLICK_SCHEME) == 0
            if (!isImageClick) {
                CustomWEBActivity.startWebPage(context, arrayOf<String>(url))
            }
            // 返回true表示阻止其加载，使用内部浏览器加载
            return !isImageClick
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            var url = true
            // Below API 21 this returns true, blocking the navigation without opening anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                var decodeUrl: String
                try {
                    // Same decode-and-route rule as the String overload, applied to the request's
                    // URL.
                    decodeUrl = URLDecoder.decode(request?.url.toString(), "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    return true
                }

                LogUtils.d("decode2", decodeUrl)
                val isImageClick = TextUtils.indexOf(decodeUrl, IMAGE_CLICK_SCHEME) == 0
                if (!isImageClick) {
                    CustomWEBActivity.startWebPage(context, arrayOf<String>(decodeUrl))
                }
                // 返回true表示阻止其加载，使用内部浏览器加载
                url = !isImageClick
            }
            return url
        }

    }

    private inner class TSAndroid4JsInterface {
        @JavascriptInterface
        fun sendContentHTML(html: String?) {
            // A null html is forwarded unchanged.
            mOnDataCompletedCallBackLisenter?.onDataCompletedCallBack(html)
        }

        /**
         * 点击缩略图位置调用
         */
        @JavascriptInterface
        fun chooseImage() {
            // A no-op when no listener is set.
            if (mOnChooseImageItemClickListener != null) {
                mOnChooseImageItemClickListener!!.onImageChooseItemClick()
            }
        }

        @JavascriptInterface
        fun reuploadImage(imageId: String?) {
            // A no-op when no listener is set; imageId may be null.
            if (mOnChooseImageItemClickListener != null) {
                mOnChooseImageItemClickListener!!.onImageReUploadClick(imageId)
            }
        }

        @JavascriptInterface
        fun clickImage(jsonImages: String) {
            LogUtils.d("哈哈", jsonImages)
            // Parses the JSON built by addImageClickListener and opens the gallery at the tapped
            // index. Malformed JSON makes Gson throw here.
            val images = Gson().fromJson<ChapterImages>(jsonImages, ChapterImages::class.java)
            GalleryActivity.startGallery(context, images.index, images.imageList, null)
        }

    }

    /**
     * IMAGE_CLICK_SCHEME is the prefix that shouldOverrideUrlLoading lets the WebView load instead
     * of opening it in CustomWEBActivity.
     */
    companion object {

        private val CALLBACK_SCHEME = "tscallback://"

        private val STATE_SCHEME = "tsstate://"

        private val LINK_CHANGE_SCHEME = "tschange://"

        /**
         * 焦点改变
         */
        private val FOCUS_CHANGE_SCHEME = "tsfocus://"


        /**
         * 图片点击
         */
        private var IMAGE_CLICK_SCHEME = "tsimage://"


    }


}
