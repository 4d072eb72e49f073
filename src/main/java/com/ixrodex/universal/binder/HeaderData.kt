/*
 * A search row that also acts as a sticky header for its section.
 */
package com.ixrodex.universal.binder

import com.ixrodex.universal.source.remote.UniversalSearchType
import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeader

class HeaderData(type: UniversalSearchType, entity: String) : UniversalSearchData(type, entity), StickyHeader{

}
