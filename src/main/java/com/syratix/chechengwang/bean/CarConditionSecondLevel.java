/*
 * Leaf tier of the condition tree; it adds nothing to CarCondition.
 */
package com.syratix.chechengwang.bean;

public class CarConditionSecondLevel extends CarCondition {
}
