/*
 * Runs a camera QR scanner inside a fragment. The layout is inflated, the ZXingView is found and
 * given this fragment as its delegate, the camera runs from onStart to onStop, and the view is
 * released in onDestroy. Each decoded result passes a five-second throttle kept in lastScanTime. A
 * URL result opens a web page with the user's email added as a path segment, then closes this
 * screen.
 */
package com.ixrodex.qrcode.screen

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.ixrodex.R
import com.ixrodex.browser.AgentWebActivity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.isUrl

class ApacQrCodeFragment : BasicFragment(), QRCodeView.Delegate {
    private lateinit var zXingView: ZXingView
    /**
     * Time in milliseconds of the last accepted scan; the starting zero lets the first result
     * through.
     */
    var lastScanTime: Long = 0
    /**
     * Window of 5000 milliseconds in which later results are ignored.
     */
    val scanTimeLimit = 5 * 1000
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.apac_game_qrcpde_fragment, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onStart, which uses the lateinit zXingView.
        zXingView = requireView().findViewById(R.id.zxingview)
        zXingView.setDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        zXingView.startCamera() // 打开摄像头开始预览，但是并未开始识别
        zXingView.startSpotAndShowRect()
    }

    override fun onStop() {
        zXingView.stopCamera()
        // 关闭摄像头预览，并且隐藏扫描框
        super.onStop()
    }

    override fun onDestroy() {
        // 销毁二维码扫描控件
        zXingView.onDestroy()
        super.onDestroy()
    }

    /**
     * 处理扫描结果
     */
    override fun onScanQRCodeSuccess(result: String?) {
        val user = GlobalHelper.user
        val useremail = user?.useremail ?: ""
        // Example: a result 3000 ms after an accepted one is dropped and recognition restarts,
        // while one 5000 ms or more later is handled.
        if (System.currentTimeMillis() - lastScanTime < scanTimeLimit) {
            zXingView.startSpot()
            return
        }
        // Set before the URL check, so a non-URL result also starts a new window.
        lastScanTime = System.currentTimeMillis()
        if (result?.isUrl() == true) {
            AgentWebActivity.start(context!!, "$result" + "/" + useremail, "Play Now")
            pop()
        }
        zXingView.startSpot()
    }

    override fun onScanQRCodeOpenCameraError() {
        Log.e("qr code", "打开相机出错")
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        zXingView.scanBoxView.tipText
    }
}
