/*
 * Callback that reports an action string for an item located by parent and child positions.
 */
package com.app.doeat.interfaces

interface ExpandableItemClick {
    fun onItemClick(action:String,parentPosition : Int, childPosition : Int)
}
