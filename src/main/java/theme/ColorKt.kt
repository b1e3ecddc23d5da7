/*
 * Defines the palette as top-level Compose colors: gray, error, warning and success scales running
 * from step 25 (lightest) to 975 (darkest), plus white, black, translucent black overlays, ripple
 * tints and a few single-use colors. Each literal is 0xAARRGGBB, so the top byte sets opacity and
 * 0xFF means fully opaque. Names mix leading upper and lower case (gray100 beside Gray150), so
 * references must match each spelling exactly.
 */
@file:JvmName("ColorKt")

package theme

import androidx.compose.ui.graphics.Color

val Gray25: Color = Color(0xFFFCFCFD)
val Gray50: Color = Color(0xFFF6F7F9)
val gray100: Color = Color(0xFFEAECF2)
val Gray150: Color = Color(0xFFD8DBE3)
val gray200: Color = Color(0xFFC7CCD6)
val Gray250: Color = Color(0xFFBBC1CE)
val gray300: Color = Color(0xFFAEB4C2)
val Gray350: Color = Color(0xFFA0A6B6)
val gray400: Color = Color(0xFF949CAD)
val Gray450: Color = Color(0xFF868EA0)
val gray500: Color = Color(0xFF7A8293)
val Gray550: Color = Color(0xFF6C7384)
val Gray600: Color = Color(0xFF5A6070)
val Gray650: Color = Color(0xFF484F61)
val gray700: Color = Color(0xFF343C4E)
val Gray750: Color = Color(0xFF2C3242)
val Gray800: Color = Color(0xFF262C3B)
val gray850: Color = Color(0xFF212633)
val gray900: Color = Color(0xFF1B1E29)
val gray950: Color = Color(0xFF14161F)
val gray975: Color = Color(0xFF05070A)
val white: Color = Color(0xFFFFFFFF)
val Black: Color = Color(0xFF000000)
/**
 * Alpha 0x26 is 38/255, about 15% opaque black, matching the suffix; the same rule gives 0x99 as
 * 60% and 0xCC as 80% below.
 */
val black_15: Color = Color(0x26000000)
val black_60: Color = Color(0x99000000)
val black_80: Color = Color(0xCC000000)
val Error25: Color = Color(0xFFFFFBFA)
val Error50: Color = Color(0xFFFEF3F2)
val Error100: Color = Color(0xFFFEE4E2)
val Error200: Color = Color(0xFFFECDCA)
val Error300: Color = Color(0xFFFDA29B)
val Error400: Color = Color(0xFFF97066)
val error500: Color = Color(0xFFF04438)
val error600: Color = Color(0xFFD92D20)
val Error700: Color = Color(0xFFB42318)
val Error800: Color = Color(0xFF912018)
val Error900: Color = Color(0xFF7A271A)
val Error950: Color = Color(0xFF4D1810)
val Error975: Color = Color(0xFF2E0F0A)
val Warning25: Color = Color(0xFFFFFCF5)
val Warning50: Color = Color(0xFFFFFAEB)
val Warning100: Color = Color(0xFFFEF0C7)
val Warning200: Color = Color(0xFFFEDF89)
val Warning300: Color = Color(0xFFFEC84B)
val warning400: Color = Color(0xFFFDB022)
val Warning500: Color = Color(0xFFF79009)
val Warning600: Color = Color(0xFFDC6803)
val Warning700: Color = Color(0xFFB54708)
val Warning800: Color = Color(0xFF93370D)
val Warning900: Color = Color(0xFF7A2E0E)
val Warning950: Color = Color(0xFF57210A)
val Warning975: Color = Color(0xFF381506)
val Success25: Color = Color(0xFFF6FEF9)
val Success50: Color = Color(0xFFECFDF3)
val Success100: Color = Color(0xFFD1FADF)
val Success200: Color = Color(0xFFA6F4C5)
val Success300: Color = Color(0xFF6CE9A6)
val Success400: Color = Color(0xFF32D583)
val success500: Color = Color(0xFF12B76A)
val success600: Color = Color(0xFF039855)
val Success700: Color = Color(0xFF027A48)
val Success800: Color = Color(0xFF05603A)
val Success900: Color = Color(0xFF054F31)
val Success950: Color = Color(0xFF043B25)
val Success975: Color = Color(0xFF032B1B)
/**
 * Both ripple tints use alpha 0xB2, which is 178/255, about 70% opacity.
 */
val rippleLight: Color = Color(0xB2A8A8A8)
val RippleDark: Color = Color(0xB2000000)
/**
 * Same RGB as gray975 with alpha 0xEB, 235/255, about 92% opaque.
 */
val gray975_08: Color = Color(0xEB05070A)
/**
 * A fully opaque neutral gray that sits outside the gray scale above.
 */
val grayDisabled: Color = Color(0xFF797979)
/**
 * Same RGB as warning400 with alpha 0x28, 40/255, about 16% opaque.
 */
val warning400_40: Color = Color(0x28FDB022)
val detailProgress: Color = Color(0xFFA3DEFF)
