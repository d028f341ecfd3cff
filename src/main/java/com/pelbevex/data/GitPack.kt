package com.pelbevex.data

fun parseGitReport(raw: String): List<String> {
    // Drop a single leading control byte (0x01, 0x02 or 0x03) if present
    val hasInput = raw.isNotEmpty()
    val startIndex = if (hasInput && raw[0].code in 1..3) 1 else 0
    val rawData = raw.substring(startIndex)
    
    val lines = mutableListOf<String>()
    var i = 0
    // Each packet starts with four hex digits giving its length, which counts those four digits
    // too.
    while (i + 4 <= rawData.length) {
        val sizeHex = rawData.substring(i, i + 4)
        val sizeInt = sizeHex.toIntOrNull(16) ?: break
        
        // A zero length is a flush packet with no content.
        if (sizeInt == 0) {
            i += 4 // Skip 0000 packet
            continue
        }
        // Lengths one to three are shorter than the header, so parsing stops.
        if (sizeInt < 4) break // Invalid packet
        
        i += 4
        val contentLength = sizeInt - 4
        // A truncated final packet is dropped and parsing ends.
        if (i + contentLength > rawData.length) break
        
        val packetContent = rawData.substring(i, i + contentLength)
        i += contentLength
        
        // Strip whitespace and null characters from both ends of the packet.
        val cleanLine = packetContent.trim { it.isWhitespace() || it == '\u0000' }
        if (cleanLine.isNotEmpty()) {
            lines.add(cleanLine)
        }
    }
    return lines
}
