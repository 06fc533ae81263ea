/*
 * Declares how list rows identify themselves and compare content so a diff can match old rows to
 * new; identifiers match by string equality.
 */
package com.dravirel.module.components

import java.io.Serializable

interface IDiffItem : Serializable {
	fun getIdentifier(): String

	fun isSameContent(`object`: IDiffItem): Boolean

	fun areItemsTheSame(`object`: IDiffItem): Boolean

	fun haveSameIdentifier(item: IDiffItem): Boolean {
		return getIdentifier() == item.getIdentifier()
	}
}
