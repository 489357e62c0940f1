package uz.shift.colorpicker;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class attr {
		public static final int colors=0x7f040078;
		public static final int orientation=0x7f0400fb;
		public static final int selectedColorIndex=0x7f04012f;
	}
	public static final class id {
		public static final int horizontal=0x7f09011a;
		public static final int vertical=0x7f0902c4;
	}
	public static final class styleable {
		/** Attributes that can be used with a LineColorPicker.
	       @see #LineColorPicker_colors
	       @see #LineColorPicker_orientation
	       @see #LineColorPicker_selectedColorIndex
	     */
		public static final int[] LineColorPicker={
			0x7f040078, 0x7f0400fb, 0x7f04012f
		};
		/**
	      <p>This symbol is the offset where the {@link uz.shift.colorpicker.R.attr#colors}
	      attribute's value can be found in the {@link #LineColorPicker} array.
	      @attr name R.attr#colors
	    */
		public static final int LineColorPicker_colors=0x00000000;
		/**
	      <p>This symbol is the offset where the {@link uz.shift.colorpicker.R.attr#orientation}
	      attribute's value can be found in the {@link #LineColorPicker} array.
	      @attr name R.attr#orientation
	    */
		public static final int LineColorPicker_orientation=0x00000001;
		/**
	      <p>This symbol is the offset where the {@link uz.shift.colorpicker.R.attr#selectedColorIndex}
	      attribute's value can be found in the {@link #LineColorPicker} array.
	      @attr name R.attr#selectedColorIndex
	    */
		public static final int LineColorPicker_selectedColorIndex=0x00000002;
	};
}
