package ext

/** Hex text and bytes; one implementation, in util. */
typealias ByteUtils = util.HexUtil
