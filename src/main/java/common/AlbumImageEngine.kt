package common

/** The picture picker's image engine; one implementation, in picture. */
typealias AlbumImageEngine = picture.PictureImageEngine
