package com.v6.data.response

import com.google.gson.JsonElement

/** Answer of m/config/ and m/terms/; LaunchVM copies it into the old Config by field names. */
class ConfigRes {
    @JvmField var terms: Terms = Terms()
    @JvmField var support: Support = Support()
    @JvmField var privacyStatement: String = ""
    @JvmField var surveyLinkExternal: Boolean = false
    @JvmField var ssoLink: String = ""
    @JvmField var ssoSubffix: ArrayList<String>? = null
    @JvmField var beaconSignal: Int = 0
    @JvmField var contentLabel: JsonElement? = null
    @JvmField var pageTitle: JsonElement? = null
    @JvmField var slideOutMenu: JsonElement? = null
    @JvmField var sparkLink: String? = null
    @JvmField var videoUploadUrl: String? = null
    @JvmField var recruiterDomain: String? = null
    @JvmField var studentDomain: String? = null
    @JvmField var videoStatusUrl: String? = null
    @JvmField var releaseNotesLink: String? = null

    class Terms {
        @JvmField var link: String = ""
        @JvmField var title: String = ""
        @JvmField var appTermsOfUseLink: String = ""
        @JvmField var appTermsOfUseLinkVer: String = ""
        @JvmField var copyright: Copyright = Copyright()
    }

    class Copyright {
        @JvmField var link: String = ""
        @JvmField var text: String = ""
    }

    class Support {
        @JvmField var mailto: String = ""
        @JvmField var subject: String = ""
        @JvmField var url: String = ""
    }
}
