package preference

/** The stored-property factory; one implementation, in storage. */
typealias StateFactory = storage.StateFactory
