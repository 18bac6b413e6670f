package b8

/** The picture picker's engines; one implementation each, in picture. */
typealias ImageEngine = picture.PictureImageEngine
typealias MediaImageEngine = picture.PictureImageEngine
typealias MediaSandboxEngine = picture.PictureSandboxFileEngine
