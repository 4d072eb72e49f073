package com.melvetix.nfc

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import com.melvetix.nfc.record.INdefRecordParsed
import com.melvetix.nfc.record.RecommendedAction
import com.melvetix.nfc.record.SmartPosterRecordParsed
import com.melvetix.nfc.record.TextRecordParsed
import com.melvetix.nfc.record.UnknownRecordParsed
import com.melvetix.nfc.record.UriRecordParsed
import java.nio.charset.Charset

/**
 * The NDEF messages an NFC intent carries.
 */
class NfcEntity(val action: String?, val messages: List<NdefMessage>?) {

    companion object {
        fun resolveFromIntent(intent: Intent): NfcEntity {
            val raw = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
            return NfcEntity(intent.action, raw?.filterIsInstance<NdefMessage>())
        }

        private val SMART_POSTER_ACTION = "act".toByteArray()
        private val SMART_POSTER_TYPE = "t".toByteArray()

        fun parse(record: NdefRecord): INdefRecordParsed = when {
            record.tnf == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_TEXT) -> parseText(record)
            record.tnf == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_SMART_POSTER) -> parseSmartPoster(record)
            record.toUri() != null -> UriRecordParsed(record.toUri())
            else -> UnknownRecordParsed(String(record.payload, Charsets.UTF_8))
        }

        private fun parseText(record: NdefRecord): TextRecordParsed {
            val payload = record.payload
            val status = payload[0].toInt()
            val charset = if (status and 0x80 == 0) Charsets.UTF_8 else Charset.forName("UTF-16")
            val langLength = status and 0x3F
            val language = String(payload, 1, langLength, Charsets.US_ASCII)
            return TextRecordParsed(language, String(payload, 1 + langLength, payload.size - 1 - langLength, charset))
        }

        private fun parseSmartPoster(record: NdefRecord): SmartPosterRecordParsed {
            val records = NdefMessage(record.payload).records
            val parsed = records.map { parse(it) }
            val action = records.firstOrNull { it.tnf == NdefRecord.TNF_WELL_KNOWN && it.type.contentEquals(SMART_POSTER_ACTION) }
                ?.payload?.firstOrNull()?.let { RecommendedAction.of(it) }
            val type = records.firstOrNull { it.tnf == NdefRecord.TNF_WELL_KNOWN && it.type.contentEquals(SMART_POSTER_TYPE) }
                ?.let { String(it.payload, Charsets.UTF_8) }
            return SmartPosterRecordParsed(
                parsed.filterIsInstance<TextRecordParsed>(), parsed.filterIsInstance<UriRecordParsed>(), type, action
            )
        }
    }

    fun parseNdefMessages(): List<List<INdefRecordParsed>>? = messages?.map { message -> message.records.map { parse(it) } }

    fun parseNdefMessages2Strings(): List<String>? = parseNdefMessages()?.flatten()?.map {
        when (it) {
            is TextRecordParsed -> it.text
            is UriRecordParsed -> it.uri.toString()
            is UnknownRecordParsed -> it.text
            is SmartPosterRecordParsed -> (it.mTitleRecord.orEmpty().map { t -> t.text } + it.mUriRecord.orEmpty().map { u -> u.uri.toString() }).joinToString("\n")
            else -> it.toJson()
        }
    }
}
