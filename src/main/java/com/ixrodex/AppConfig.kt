package com.ixrodex

import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.main.source.config.entities.isRecruiterDomain
import com.ixrodex.main.source.config.entities.isStudentDomain
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.ext.TextCase
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

object AppConfig {

    private const val DEFAULT_API = "https://api.ixrodex.example/"

    /** Base URL of the app's server; the system property "ixrodex.api" overrides it (tests point it at a local server). */
    val API_BASE_URL: String
        get() = System.getProperty("ixrodex.api", DEFAULT_API).let { if (it.endsWith("/")) it else "$it/" }

    /** Host (with port when not the default) of API_BASE_URL. */
    val API_HOST: String
        get() = API_BASE_URL.toHttpUrl().let { if (it.port == HttpUrl.defaultPort(it.scheme)) it.host else "${it.host}:${it.port}" }

    val HAS_CHECK_LOGIN_UI = true

    val IS_USE_GUEST_MODE = true

    val IS_USE_SOCIAL_MAPPING = false

    val IS_MULTI_SELECT_FILTER = true

    val HOME_CONTENT_FILTER_MODE = BasicConfiguration.HomeContentFilter.FILTER_TYPE

    val BUTTON_CASE = TextCase.Uppercase

    val TEMP_FILES_DIR = "temp"

    val coverDesksByRooms = false

    /** On for the signed-in user of a recruiter (or student) domain that the server's config names. */
    val useRecruiterMode: Boolean
        get() = GlobalHelper.config?.let { config ->
            GlobalHelper.user?.useremail.orEmpty().let { config.isRecruiterDomain(it) || config.isStudentDomain(it) }
        } ?: false

    val linkedinClientId = ""

    val linkedinSecretKey = ""

    /** Absolute URL of an image path the server gives; full URLs pass through. */
    fun getImageUrl(path: String?): String = when {
        path.isNullOrEmpty() -> ""
        path.startsWith("http://") || path.startsWith("https://") -> path
        else -> API_BASE_URL + path.removePrefix("/")
    }

    fun getUrlBuilder(path: String): HttpUrl.Builder = (API_BASE_URL + path.removePrefix("/")).toHttpUrl().newBuilder()
}
