package com.melvetix.nfc

import android.content.Intent
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import com.melvetix.nfc.record.RecommendedAction
import com.melvetix.nfc.record.SmartPosterRecordParsed
import com.melvetix.nfc.record.TextRecordParsed
import com.melvetix.nfc.record.UriRecordParsed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NfcEntityTest {

    @Test
    fun textUriAndSmartPosterRecordsParse() {
        val poster = NdefMessage(
            NdefRecord.createUri("https://campus.example/rooms/4"),
            NdefRecord.createTextRecord("en", "Room 4"),
            NdefRecord(NdefRecord.TNF_WELL_KNOWN, "act".toByteArray(), ByteArray(0), byteArrayOf(1))
        )
        val message = NdefMessage(
            NdefRecord.createTextRecord("de", "Hallo"),
            NdefRecord.createUri("ixrodex-paloalto://tag-42"),
            NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_SMART_POSTER, ByteArray(0), poster.toByteArray())
        )
        val intent = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(message))

        val records = NfcEntity.resolveFromIntent(intent).parseNdefMessages()!!.flatten()

        assertEquals(TextRecordParsed("de", "Hallo"), records[0])
        assertEquals(UriRecordParsed(Uri.parse("ixrodex-paloalto://tag-42")), records[1])
        val parsed = records[2] as SmartPosterRecordParsed
        assertEquals(listOf(TextRecordParsed("en", "Room 4")), parsed.mTitleRecord)
        assertEquals(listOf(UriRecordParsed(Uri.parse("https://campus.example/rooms/4"))), parsed.mUriRecord)
        assertEquals(RecommendedAction.SAVE_FOR_LATER, parsed.mAction)
    }
}
