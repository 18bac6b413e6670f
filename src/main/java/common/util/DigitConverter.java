/*
 * Builds a text form of a digit string one character at a time. Each digit is looked up in a
 * ten-entry table, and every non-zero digit except the last also gets a place word chosen by its
 * distance from the end.
 */
package common.util;

public class DigitConverter {
	
	/** 
     * 按位将数字串转换为对应的文字表示
     *  
     * @return 转换后的字符串
     */
    public static String convertDigits(String digits) {  
        String[] num = {
				"",
				"",
				"",
				"",
				"",
				"",
				"",
				"",
				"",
				"" 
            };  
        String section[] = { 
				"",
				"",
				"",
				"",
				"", 
            "", "", "", "", "", "" 
        };      
        int len = digits.length();  
        String lastnNum = ""; 
        for (int i = 0; i < len; i++) {  
            // Assumes only the characters '0' to '9'; any other character gives an index outside
            // the ten-entry table.
            int index = digits.charAt(i) - '0';  
            if (i == len - 1 || index == 0) {  
                lastnNum += num[index];  
            } else {  
                // For a four-digit input, the first digit takes section[2], the second section[1]
                // and the third section[0]. Because section has eleven entries, input can be at
                // most twelve digits long.
                lastnNum += num[index] + section[len - 2 - i];
            }
            System.out.println("  " + lastnNum);
        }  
        if (lastnNum.length() > 1 && lastnNum.endsWith("")) {  
            lastnNum = lastnNum.substring(0, lastnNum.length() - 1);
        }
        System.out.println("----------------");
        System.out.println(lastnNum);
        return lastnNum;
    }
}
