/*
 * Runs the cold-start screen: it shows a splash fragment and, on each resume, runs a version check
 * and loads remote config, falling back to an older API. It then waits for the splash to allow
 * moving on, checks Bluetooth through CxBeacon, requests runtime permissions and finally routes to
 * the main screen, the login screen or the guest login flow. needCheckPermissionAgain carries a
 * return from the settings screen across resumes. isCanStartNext lets the splash signal start the
 * permission check only once. usingGuestModeActivity is a BasicActivity extension that wires the
 * guest login callbacks.
 */
package com.v6.ui.launch

import android.Manifest.permission
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.crashlytics.android.Crashlytics
import com.ixrodex.AppConfig
import com.ixrodex.palo.BuildConfig
import com.ixrodex.palo.R
import com.v6.BaseActivity
import com.melvetix.common.base.BasicActivity
import com.v6.ui.mec.MecActivity
import com.v6.ui.mec.MecVm
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.onNoThank
import com.v6.utils.extFun.onOK
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.beacon.CxBeacon
import com.cyrozo.ixrodex.ui.login.LoginActivity
import android.view.ViewGroup
import cococ.widget.app.SpUtil
import com.ixrodex.user.ui.login.LoginActivity as GuestLoginActivity
import com.tool.WebActivity
import com.cyrozo.ixrodex.widget.VerSionView

private const val RC_PERM = 2330

/**
 * Starts the guest login screen, then assigns its companion callbacks for contact support, normal
 * login, terms of use, the footer view and the MEC hand-off; each lambda captures this activity as
 * its context.
 */
fun BasicActivity.usingGuestModeActivity() {
    GuestLoginActivity.start(this)

    GuestLoginActivity.todoContact = {
        com.cyrozo.ixrodex.ui.login.LoginActivity.onContactSupport(this)
    }
    GuestLoginActivity.toDoLogin = { com.cyrozo.ixrodex.ui.login.LoginActivity.startActivity(this) }

    GuestLoginActivity.todoTermOfUse = { WebActivity.go(this, CXGlobalTools.config.terms.appTermsOfUseLink, getString(R.string.terms_of_use)) }

    // The footer is a version view built from the argument the guest screen passes; it is as wide
    // as its parent and its height wraps its content.
    GuestLoginActivity.footerView = {
        VerSionView(it).also { v ->
            v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    // Needs a non-null user, since the !! throws otherwise. The converted user takes the guest
    // record's email, and its attendeeId becomes the userId. Both values are saved to SpUtil, and
    // the first-entry flag is saved only when the application has no current user yet. Then
    // autoJump is set and MecActivity opens.
    GuestLoginActivity.toDoMEC = {
        val user = CXGlobalTools.userConvert(it!!)
        user.useremail = it.useremail

        user.userId = it.attendeeId

        SpUtil.getInstance().save("userId", user.userId)
        SpUtil.getInstance().save("email", it.useremail)

        if (OldIxroDex.getApplication().currentUser == null) SpUtil.getInstance().save("Is_user_first_entry", true)

        MecVm.autoJump = true
        CXGlobalTools.currentUser = user
        MecActivity.startActivity(this)
    }
}
//冷启动
class LaunchActivity : BaseActivity() {


    @JvmField
    var needCheckPermissionAgain: Boolean = false


    lateinit var launchVM: LaunchVM


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        launchVM = LaunchVM()

        setContentView(getContentLayout())

        MecVm.autoJump = true
        // splashFragment is lateinit and is read by startNextPage and onPermissionGranted, so it
        // must be assigned here, before onResume runs.
        splashFragment = SplashFragment()
        setFragment(getBodyId(), splashFragment)

        val user = CXGlobalTools.currentUser
        // Tags crash reports with the stored user's id and email; on a launch with no stored user
        // nothing is set.
        if (null != user) {
            Crashlytics.setUserIdentifier(user.userId)
            Crashlytics.setUserEmail(user.useremail)
        }

    }

    override fun onResume() {

        super.onResume()

        // With this flag off, a non-cancelable reminder dialog appears on every resume. OK only
        // dismisses it, and because show() does not block, the steps below still run.
        if (!AppConfig.HAS_CHECK_LOGIN_UI) {
            AlertDialog.Builder(this)
                    .setMessage("please check the login UI")
                    .setCancelable(false)
                    .onOK {

                    }
                    .show()
        }

        // This block runs only when versionCheck calls it back. Its three outcomes (config loaded,
        // fallback loaded, fallback failed) all end in the same choice, so a config failure never
        // stops the launch.
        versionCheck.checkVersions(this) {
            //load config
            addDisposable(
                    launchVM.loadConfig().subscribe(
                            {
                                //config load success

                                versionCheck.checkSSOFeature(this)

                                // After a return from settings, checkPermissions has already run
                                // once, so it is called directly; otherwise startNextPage waits
                                // for the splash first.
                                if (needCheckPermissionAgain) {
                                    needCheckPermissionAgain = false
                                    checkPermissions()
                                } else {
                                    startNextPage()
                                }
                            }
                            ,
                            {
                                //config load fail
                                it.printStackTrace()
                                Log.d("CX app", "loadConfig error")
                                //try get old api
                                launchVM.tryOldApi()
                                        .subscribe({
                                            if (needCheckPermissionAgain) {
                                                needCheckPermissionAgain = false
                                                checkPermissions()
                                            } else {
                                                startNextPage()
                                            }
                                        }, {
                                            it.printStackTrace()
                                            if (needCheckPermissionAgain) {
                                                needCheckPermissionAgain = false
                                                checkPermissions()
                                            } else {
                                                startNextPage()
                                            }
                                        })
                            }
                    )
            )

        }

    }

    override fun onPause() {
        super.onPause()
        launchVM.unSubscribe()
    }


    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray) {
        // RC_PERM matches the request code passed in checkPermissions.
        if (requestCode == RC_PERM) {
            // Only location is checked again here, so a denied camera or storage permission still
            // lets the launch go on. For flavors that don't request location, canAccessLocation is
            // always true.
            if (canAccessLocation()) {
                onPermissionGranted()
            } else {
                onWithoutLocationPermission()
            }
        }
    }

    /**
     * If the system would show a rationale for both location permissions, the launch simply goes
     * on; otherwise a non-cancelable dialog offers to skip or to open settings.
     */
    private fun onWithoutLocationPermission() {
        if (hasNeverAskThisPermission(permission.ACCESS_FINE_LOCATION)
                && hasNeverAskThisPermission(permission.ACCESS_COARSE_LOCATION)) {
            onPermissionGranted()
        } else {
            AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("Your location is not recognized.  Please make sure that bluetooth is turned on for your device and you have allowed location services for this app.")
                    .onNoThank {
                        onPermissionGranted()
                    }
                    .onOK {
                        // Opens this app's details page in system settings and sets
                        // needCheckPermissionAgain, so the next onResume checks permissions again
                        // once the user comes back.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                        needCheckPermissionAgain = true
                    }
                    .setCancelable(false)
                    .show()
        }
    }



    @TargetApi(23)
    fun checkPermissions() {
        // The permission logic runs only from onNext of CxBeacon's Bluetooth check.
        CxBeacon.CB().verifyBluetooth(this, object : CxBeacon.OnVerifyBluetooth {
            override fun onNext() {
                /**
                 * bluetooth has open
                 */
                if ((canAccessLocation() && canReadAndWriteExt() && canPhoto())
                        || Build.VERSION.SDK_INT < 23) {
                    // Below API 23 permissions are granted at install time, so the launch goes on
                    // without a request.
                    onPermissionGranted()
                }
                else {
                    val permissionList = arrayListOf<String>()

                    // Location is requested only for the same five flavors that canAccessLocation
                    // checks, while storage and camera are requested in every flavor. A flavor
                    // outside that set requests three permissions and one inside it requests five.
                    if (BuildConfig.FLAVOR == "hpe" || BuildConfig.FLAVOR == "palo" || BuildConfig.FLAVOR == "cisco_cec"
                            || BuildConfig.FLAVOR == "aruba" || BuildConfig.FLAVOR == "workday") {
                        permissionList.add(permission.ACCESS_FINE_LOCATION)
                        permissionList.add(permission.ACCESS_COARSE_LOCATION)
                    }
                    permissionList.add(permission.READ_EXTERNAL_STORAGE)
                    permissionList.add(permission.CAMERA)
                    permissionList.add(permission.WRITE_EXTERNAL_STORAGE)

                    // The user's answer arrives in onRequestPermissionsResult under RC_PERM.
                    requestPermissions(
                            permissionList.toTypedArray(),
                            RC_PERM
                    )
                }

            }
        })

    }


    /**
     * Returns true at once for flavors outside the five-flavor set, so location never holds up
     * their launch; inside the set, both fine and coarse location must be granted.
     */
    private fun canAccessLocation(): Boolean {

        return if (BuildConfig.FLAVOR == "hpe" || BuildConfig.FLAVOR == "palo" || BuildConfig.FLAVOR == "cisco_cec"
                        || BuildConfig.FLAVOR == "aruba" || BuildConfig.FLAVOR == "workday")
            (hasPermission(permission.ACCESS_FINE_LOCATION) &&
                    hasPermission(permission.ACCESS_COARSE_LOCATION))
        else true
    }

    private fun canReadAndWriteExt(): Boolean {
        return hasPermission(permission.READ_EXTERNAL_STORAGE) && hasPermission(
                permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun canPhoto(): Boolean {
        return hasPermission(permission.CAMERA)
    }

    @TargetApi(23)
    private fun hasPermission(perm: String): Boolean {
        // Below API 23 every permission counts as granted; checkSelfPermission exists only from
        // API 23, which is why the version test comes first.
        return Build.VERSION.SDK_INT < 23 || checkSelfPermission(perm) ==
                PackageManager.PERMISSION_GRANTED
    }

    @TargetApi(23)
    private fun hasNeverAskThisPermission(perm: String): Boolean {
        // On API 23 and up this returns the system's rationale flag, which is true when the
        // permission was denied before without "don't ask again"; below 23 it is always true.
        return if (Build.VERSION.SDK_INT >= 23) shouldShowRequestPermissionRationale(perm) else true
    }


    /**
     * afterSplash starts the next screen and finishes this activity before the splash video is
     * stopped.
     */
    private fun onPermissionGranted() {
        afterSplash()
        splashFragment.stopPlayVideo()
    }

    /**
     * Guard for startNextPage: each onResume subscribes again, but only the first true from the
     * splash leads to checkPermissions.
     */
    private var isCanStartNext = false

    fun startNextPage() {
        this.addDisposable(
                splashFragment.isGotoNextPage()
                        .subscribe({
                            // False values and any later true are ignored. For example, a second
                            // onResume after the splash is done does nothing here.
                            if (it && !isCanStartNext) {
                                isCanStartNext = true
                                checkPermissions()
                            }
                        }, {
                            it.printStackTrace()
                        })
        )
    }

    private lateinit var splashFragment: SplashFragment


    private fun afterSplash() {
        //在Splash完结之后做的事情
        //1.判断现在是否登录
        val isLogin = OldIxroDex.getApplication().isLogin
        // isLogin is matched against true, so any other value takes the else branch. Logged-in
        // users go to MecActivity with a fade, and both branches finish this activity, so Back
        // cannot return to the splash.
        when (isLogin) {
            true -> {
                startActivity(Intent(this, MecActivity::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }
            else -> {
                // With guest mode on, usingGuestModeActivity opens the guest login flow; otherwise
                // the regular LoginActivity opens.
                val guestMode = AppConfig.IS_USE_GUEST_MODE
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

                if (guestMode) {
                    usingGuestModeActivity()
                } else {
                    LoginActivity.startActivity(this)
                }
                finish()
            }
        }
    }

    /**
     * Gives BaseActivity the container id that setFragment in onCreate fills with the splash
     * fragment.
     */
    override fun getBodyId(): Int {
        return R.id.content_body
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_launch
    }


}
