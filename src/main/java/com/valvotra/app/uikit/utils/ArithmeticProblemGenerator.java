/*
 * Produces one random exercise on operands 1 to 9, picking addition, subtraction or multiplication
 * with equal odds, and returns it as a flat list that the caller reads by position. Subtraction is
 * arranged so its answer is never negative.
 */
package com.valvotra.app.uikit.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 随机生成算术题目
 */

public class ArithmeticProblemGenerator {
    public static List<Integer> createProblem() {
        // 生成的题目存储到Integer列表中, 依次是: 第一个数, 运算符(1加 2减 3乘), 第二个数, 结果
        List<Integer> problem = new ArrayList<Integer>(4);
        Random random = new Random();
        // nextInt(9) yields 0 to 8, so adding 1 gives operands 1 to 9; the two operands may be
        // equal.
        int num1 = random.nextInt(9) + 1;
        int num2 = random.nextInt(9) + 1;
        // The operator code is always 1, 2 or 3, so the default branch is not reached and the list
        // always holds four elements.
        int format = random.nextInt(3) + 1;

        switch (format) {
            case 1: // 加法
                problem.add(num1);
                problem.add(format);
                problem.add(num2);
                problem.add(num1 + num2);
                break;

            case 2: // 减法
                int result = num1 - num2;
                // When the first number is smaller, the operands are swapped so the larger one
                // comes first; e.g. 3 and 7 give result -4, stored as 7, 2, 3, 4.
                if (result < 0) {
                    problem.add(num2);
                    problem.add(format);
                    problem.add(num1);
                    problem.add(Math.abs(result));
                } else {
                    problem.add(num1);
                    problem.add(format);
                    problem.add(num2);
                    problem.add(result);
                }
                break;

            case 3: // 乘法
                problem.add(num1);
                problem.add(format);
                problem.add(num2);
                problem.add(num1 * num2);
                break;
            default:
                break;
        }
        return problem;
    }

}
