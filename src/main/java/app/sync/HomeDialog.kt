/*
 * What the home screen shows over its tiles: nothing, the input picker, the family-member picker,
 * the quiz extra-practice offer, or the parent-PIN prompt for a purpose, whose handler gets
 * whether the right PIN was entered.
 */
package app.sync

import app.pin.PinPurpose

interface HomeDialog

object NoDialog : HomeDialog

object SourcePickerDialog : HomeDialog

object FamilySource : HomeDialog

object QuizExtraPractice : HomeDialog

class PinDialog(purpose: PinPurpose, @JvmField val onResult: (Boolean) -> Unit) : HomeDialog
