package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import java.lang.reflect.Type
import ma.h_2
import ma.m_2
import ma.t_2
import ma.w_2
import na.c

class BaseApiResponseJsonAdapter<T>(
    moshi: w_2,
    types: Array<Type>
) : h_2<BaseApiResponse<T>>() {

    init {
        // Exactly one type argument, for T, is required. It chooses the adapter used for data.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: m_2.b_2 = m_2.b_2.a("code", "data", "msg")

    private val intAdapter: h_2<Int> = moshi.g<Int>(Int::class.javaPrimitiveType, emptySet(),
        "code")

    private val nullableTNullableAnyAdapter: h_2<T?> =
        moshi.g<T?>(types[0], emptySet(), "data")

    private val stringAdapter: h_2<String> = moshi.g<String>(String::class.java, emptySet(), "msg")

    /**
     * This caches the defaults constructor. Two first calls racing may both look it up, and either
     * result is equal.
     */
    @Volatile
    private var constructorRef: Constructor<BaseApiResponse<T>>? = null

    override fun toString(): String = StringBuilder(37)
        .append("GeneratedJsonAdapter(").append("BaseApiResponse").append(')').toString()

    override fun fromJson(reader: m_2): BaseApiResponse<T> {
        var code: Int? = null
        var data: T? = null
        var msg: String? = null
        // All bits start set. A cleared bit marks a defaulted parameter as present, and bit 2 is
        // msg.
        var mask0 = -1
        reader.b()
        while (reader.u()) {
            when (reader.n0(options)) {
                -1 -> {
                    reader.z0()
                    reader.E0()
                }
                0 -> {
                    // code has no default, so a missing code throws in both constructor branches.
                    code = intAdapter.fromJson(reader) ?: throw c.B("code", "code", reader)
                    }
                1 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                    }
                2 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw c.B("msg", "msg", reader)
                    // Clears bit 2 because msg was read and its default is not needed.
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.d()
        // For example, with msg read, mask0 is -1 xor 4 = -5, so the plain constructor runs.
        if (mask0 == (0.inv() xor (1 shl 2))) {
            // All parameters with defaults are set, invoke the constructor directly
			@Suppress("UNCHECKED_CAST")
            return BaseApiResponse<T>(
                code = code ?: throw c.s("code", "code", reader),
                    data = data,
                    msg = msg as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BaseApiResponse<T>> =
				this.constructorRef	?: (BaseApiResponse::class.java.getDeclaredConstructor(Int::class.java,
					Any::class.java, String::class.java, Int::class.javaPrimitiveType,
					c.c_3) as Constructor<BaseApiResponse<T>>).also { this.constructorRef = it }
            // mask0 tells the synthetic constructor which defaults to apply, so the null msg
            // becomes an empty string.
            return localConstructor.newInstance(
					code ?: throw c.s("code", "code", reader),
					data,
					msg,
					mask0,
                null
            )
        }
    }

    override fun toJson(writer: t_2, value_: BaseApiResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.L("code")
        intAdapter.toJson(writer, value_.code)
        writer.L("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.L("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.u()
    }
}
