package com.v6.ui.notification.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.V6ActivitySendNotificationV2Binding
import com.cyrozo.ixrodex.ui.main.Drawer2Fragment
import com.cyrozo.ixrodex.ui.main.MenuAdapter
import com.melvetix.common.base.BasicActivity
import com.v6.data.response.SendNotificationInfo

/** The meeting admin's screen: the send-notification form, with the recipient groups in a drawer. */
class AdminOptionsActivity : BasicActivity() {

    private val vm = SendNotificationVM()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_options)
        val drawer = findViewById<DrawerLayout>(R.id.admin_drawer)
        val binding = DataBindingUtil.inflate<V6ActivitySendNotificationV2Binding>(layoutInflater,
            R.layout.v6_activity_send_notification_v2, findViewById(R.id.admin_form), true)
        binding.vm = vm
        binding.setIsShowHeaderIcon(false)
        binding.titleBar.setMainTitle(getString(R.string.send_notification_title))
        val groups = Drawer2Fragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.admin_groups, groups).commitNow()
        groups.onViewAgendaClick = View.OnClickListener { drawer.closeDrawer(GravityCompat.END) }
        binding.recipients.setOnClickListener { drawer.openDrawer(GravityCompat.END) }
        binding.template.setOnClickListener { choose(vm.templates.map { it.subject }) { vm.selectTemplate(vm.templates[it]) } }
        binding.linkTarget.setOnClickListener { choose(vm.info.linkTypes.map { it.name }) { vm.selectLinkType(vm.info.linkTypes[it]) } }
        binding.mAdditional2Option.setOnClickListener {
            val options = vm.mSelectedLinkType.get()?.options ?: return@setOnClickListener
            choose(options.map { it.name }) { vm.selectOption(options[it]) }
        }
        binding.submit.setOnClickListener { submit() }
        addDisposable(vm.load().subscribe({
            groups.setUpAdapter(object : MenuAdapter(it.participantTypes) {
                override fun onItemClick(tagItem: SendNotificationInfo.ParticipantTypeBean) = vm.onParticipantsChanged()
            })
        }, {
            it.printStackTrace()
            Toast.makeText(this, it.localizedMessage ?: it.toString(), Toast.LENGTH_SHORT).show()
            finish()
        }))
    }

    private fun choose(names: List<String>, onChosen: (Int) -> Unit) {
        AlertDialog.Builder(this).setItems(names.toTypedArray()) { _, which -> onChosen(which) }.show()
    }

    private fun submit() {
        vm.missing()?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            return
        }
        showLoading(false)
        addDisposable(vm.send().doFinally { closeLoading() }.subscribe({
            Toast.makeText(this, R.string.send_notification_sent, Toast.LENGTH_SHORT).show()
            finish()
        }, {
            it.printStackTrace()
            Toast.makeText(this, R.string.send_notification_failed, Toast.LENGTH_SHORT).show()
        }))
    }

    companion object {
        @JvmStatic
        fun toAdminOptionsActivity(context: Context) {
            context.startActivity(Intent(context, AdminOptionsActivity::class.java))
        }
    }
}
