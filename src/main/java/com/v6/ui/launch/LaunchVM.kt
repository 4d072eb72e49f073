package com.v6.ui.launch

import cococ.widget.utils.ObjectUtils
import com.ixrodex.main.source.config.entities.Config
import com.ixrodex.utils.GlobalHelper
import com.google.gson.Gson
import com.v6.BaseViewModel
import com.v6.IxroDex
import com.v6.data.response.ConfigRes
import com.v6.data.source.ConfigRemoteDataSource
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.widget.VerSionView
import io.reactivex.Single

class LaunchVM : BaseViewModel() {

    internal val mConfigManager = ConfigRemoteDataSource()

    fun loadConfig(): Single<Boolean> {
        val currentUser = IxroDex.getApplication().currentUser
        // Login state is read before subscribing, and a null user always counts as logged out, so
        // getProfile never receives null.
        val isLogin = if (currentUser != null) OldIxroDex.getApplication().isLogin else false

        return mConfigManager.getConfig()

            .doOnSuccess {
                // Gson carries over only fields whose JSON names also exist in Config.
                val json = Gson().toJson(it)

                // 新接口所加载的config和旧接口的config是两个不同的类，
                // 故将新的数据转成旧的数据
                val config: Config = Gson().fromJson(json, Config::class.java)
                // 旧config保存
                GlobalHelper.config = config
            }

            .doOnSuccess {
                setupVersionView(it)
            }

            .flatMap {
                // Both branches emit true, so the value only signals completion, and a failed
                // profile call fails the whole Single.
                if (isLogin) mConfigManager.getProfile(currentUser).doOnSuccess {
                    ObjectUtils.converSameObject(currentUser, it)
                    CXGlobalTools.currentUser = currentUser
                }.map { true } else Single.just(true)

            }
    }

    fun tryOldApi() =mConfigManager.terms.doOnSuccess {
        val json = Gson().toJson(it)
        // 新接口所加载的config和旧接口的config是两个不同的类，
        // 故将新的数据转成旧的数据
        val config: Config = Gson().fromJson(json, Config::class.java)
        // 旧config保存
        GlobalHelper.config = config
    }.doOnSuccess {
        setupVersionView(it)
    }

    private fun setupVersionView(configRes: ConfigRes){
        // 版本显示view，页面底部用来显示版本等信息
        VerSionView.TermLink=configRes.terms.link
        VerSionView.app_Term_name=configRes.terms.title
        VerSionView.app_copyright_link=configRes.terms.copyright.link
        VerSionView.app_copyright_name=configRes.terms.copyright.text
    }
}
