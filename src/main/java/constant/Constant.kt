package constant

/**
 * The organisation form's fixed values as the create-group screen names them: the size choices
 * (config.Constant's) and the keys under which the industry and area pickers hand back their
 * choice.
 */
object Constant {

    /** Size code sent to the server -> label shown. */
    val GROUP_SIZE: LinkedHashMap<String, String> get() = config.Constant.GROUP_SIZE

    const val KEY_GROUP_INDUSTRY = "key_group_industry"
    const val KEY_GROUP_INDUSTRY_SECOND = "key_group_industry_second"
    const val KEY_GROUP_AREA = "key_group_area"
    const val KEY_GROUP_ADDRESS = "key_group_address"
}
