/*
 * Builds random multiple-choice questions about short recursive programs written in Python syntax.
 * makeQuest picks one of 27 templates and draws random constants and two distinct single-letter
 * parameter names. It then builds the program text and a prompt, and computes the expected output
 * with a Java recursion that mirrors the generated code. fillAnswers turns that number into four
 * shuffled options and the right answer on the shared Quest. Some templates need a helper that
 * accumulates into an instance field rather than returning a value, so makeQuest zeroes that field
 * before each such call. The Context supplied at construction supplies every prompt string.
 */
package app.jalvora;

import android.content.Context;

import app.factory.Quest;

import com.zenvitra.consolegameslv02.R;

/**
 * Stateful generator: one instance holds the question being built and the running totals, so each
 * makeQuest call overwrites what the previous call left behind.
 */
public  class                   RecursionQuestionGenerator {
    /// Свойства, методы и модули
    public final Context    context;
    /**
     * These are running totals filled by the void helpers. Each helper only adds, so the case
     * resets its total to 0 before the call. The fields keep the last value until the next
     * makeQuest.
     */
    public int              pathSum;
    /**
     * Total of every value visited by sumTree, which mirrors the printed numbers in template 4.
     */
    public int              treeSum;
    /**
     * Number of simulated g calls counted by countCalls; each such call prints one "$" in template
     * 0.
     */
    public int              callCount;
    /**
     * Quest filled by the current makeQuest; a fresh object is assigned on each call, and the same
     * reference is returned.
     */
    public Quest            question;

    /// Открытые методы
    //
    // Конструктор, принимающий контекст
    public                          RecursionQuestionGenerator(Context context)  {
        // The stored context is used for every prompt lookup in makeQuest and pickRandomPrompt.
        this.context = context;
    }
    //
    // Возвращает случайно сгенерированный вопрос с рекурсией
    public  Quest                   makeQuest() {
        // A new Quest is created before any template runs, so options and prompts from an earlier
        // call never leak into this one.
        question = new Quest();
        context.getString(R.string.cat8);

        // Случайное определение имен переменных
        int     firstIndex = 0;
        int     secondIndex = 0;
        int     thirdIndex = 0;
        String  alphabet = "abcdehklmnopqrstuvw";
        // All three indices start at 0, so the loop body always runs at least once and exits only
        // when the three indices are pairwise distinct; they serve only to exclude letters when
        // letterY and letterX are drawn below.
        while ((firstIndex == secondIndex) || (secondIndex == thirdIndex) || (firstIndex == thirdIndex)) {
            firstIndex = randomInt(alphabet.length());
            secondIndex = randomInt(alphabet.length());
            thirdIndex = randomInt(alphabet.length());
        }
        alphabet.charAt(firstIndex);
        alphabet.charAt(secondIndex);
        alphabet.charAt(thirdIndex);

        // Вызов одного из возможных вариантов
        int questType  =   (int)(Math.random() * 27);

        //
        // Ещё две буквы, не совпадающие с уже выбранными
        int     secondArgIndex = thirdIndex;
        // Starting from thirdIndex forces at least one draw, and the loop repeats until the new
        // index differs from all three earlier picks.
        while ((secondArgIndex == thirdIndex) || (secondArgIndex == secondIndex) || (secondArgIndex == firstIndex)) {
            secondArgIndex = randomInt(alphabet.length());
        }
        // letterY names the second parameter in the two-argument templates (11, 16 to 18, 24 to
        // 26).
        char    letterY = alphabet.charAt(secondArgIndex);
        int     argIndex = secondArgIndex;
        // Same rejection scheme with one more excluded index, so letterX always differs from
        // letterY; two-parameter templates therefore never get both parameters with the same name.
        while ((argIndex == secondArgIndex) || (argIndex == thirdIndex) || (argIndex == secondIndex)
                || (argIndex == firstIndex)) {
            argIndex = randomInt(alphabet.length());
        }
        // letterX names the first or only parameter in every template.
        char    letterX = alphabet.charAt(argIndex);

        // questType lies in 0..26, and each value has its own case below; each case sets the
        // prompt, the code and the four options on question.
        switch (questType){
            ///
            // Взаимная рекурсия: сколько знаков "$" будет напечатано
            case 0: {
                //
                // Варьируемые значения
                int constXin = 2 + (int) (Math.random() * 15);
                // Template 0: f calls g with x - step, g prints "$" and calls f with x - constYin
                // while x > 1; the answer is the number of g calls reached.
                int varXstep = 1 + (int) (Math.random() * 3);
                int constYin = 1 + (int) (Math.random() * 3);
                Math.random();
                // The simulation in countCalls follows this exact control flow, so any change to
                // the generated text must be mirrored there.
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        g(" + letterX + " - " + varXstep + ")\n\n"
                        + "def g(" + letterX + "):\n"
                        + "    print(\"$\")\n"
                        + "    if (" + letterX + " > 1):\n"
                        + "        return f(" + letterX + " - " + constYin + ")";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                // Half the time the call is appended to the code with a generic prompt; otherwise
                // the call text is placed in the prompt instead. The answer is the same in both
                // forms.
                if (randomInt(2) < 1) {
                    code = code + "\n\nf(" + constXin + ")";
                    prompt = context.getString(R.string.skolko_znakov_dollara);
                } else {
                    prompt = context.getString(R.string.skolko_znakov_pri_vyzove) + " f(" + constXin + ")?";
                }
                question.setPrompt(prompt);
                // countCalls only increments, so the counter must be zeroed here first. Example:
                // constXin 5, step 2, constYin 1 gives f(5) to g(3) (one "$"), then f(2) to g(0)
                // (second "$"), and 0 is not > 1, so the answer is 2.
                callCount = 0;
                countCalls(constXin, varXstep, constYin);
                //
                // Заполняем ответы
                fillAnswers(callCount, question);
                question.setCode(code);
                break;
            }
            ///
            // Взаимная рекурсия двух функций с возвращаемым значением
            case 1: {
                //
                // Варьируемые значения
                int constXin = 2 + (int) (Math.random() * 10);
                // Template 1: f(x) = g(x // step) - x and g(x) = g(x - constYin) + x while
                // positive, with 1 as the base of both.
                int varXstep = 2 + (int) (Math.random() * 4);
                int constYin = 1 + (int) (Math.random() * 5);
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        return g(" + letterX + " // " + varXstep + ") - " + letterX + "\n"
                        + "    return 1\n\n"
                        + "def g(" + letterX + "):\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        return g(" + letterX + " - " + constYin + ") + " + letterX + "\n"
                        + "    return 1";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nprint(f(" + constXin + "))";
                    prompt = pickRandomPrompt();
                } else {
                    prompt = context.getString(R.string.kakoe_chislo_vernet_functsia) + " f(" + constXin + ")?";
                }
                question.setPrompt(prompt);
                // countStepsDown mirrors this pair. Example: x 7, step 3, constYin 2 gives g(2) =
                // g(0) + 2 = 3, so f(7) = 3 - 7 = -4.
                int result  =   countStepsDown(constXin, varXstep, constYin);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setCode(code);
                break;
            }
            case 2: {
                //
                // Варьируемые значения
                int constXin = 2 + (int) (Math.random() * 10);
                // Template 2 swaps the signs of template 1: f adds x, and g subtracts its
                // argument.
                int varXstep = 2 + (int) (Math.random() * 4);
                int constYin = 1 + (int) (Math.random() * 5);
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        return g(" + letterX + " // " + varXstep + ") + " + letterX + "\n"
                        + "    return 1\n\n"
                        + "def g(" + letterX + "):\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        return g(" + letterX + " - " + constYin + ") - " + letterX + "\n"
                        + "    return 1";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nprint(f(" + constXin + "))";
                    prompt = pickRandomPrompt();
                } else {
                    prompt = context.getString(R.string.kakoe_chislo_vernet_functsia) + " f(" + constXin + ")?";
                }
                question.setPrompt(prompt);
                // Example with x 7, step 3, constYin 2: g(2) = g(0) - 2 = -1, so f(7) = -1 + 7 =
                // 6, as countStepsUp computes.
                int result  =   countStepsUp(constXin, varXstep, constYin);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setCode(code);
                break;
            }
            ///
            // Рекурсия по двум адресам: сумма напечатанных чисел при движении вверх
            case 3: {
                //
                // Варьируемые значения
                int constXin = 2 + (int) (Math.random() * 3);
                // Template 3: f prints x and, while x is below the limit, calls itself twice with
                // x increased by two different steps; the answer is the sum of all printed values.
                int varXstep = 1 + (int) (Math.random() * 3);
                int constYin = 1 + (int) (Math.random() * 5);
                // The limit is always greater than the start value (constXin + 1 to constXin + 5),
                // so the first call always branches.
                int constYall = (int) (Math.random() * 5) + constXin + 1;
                String code = "def f(" + letterX + "):\n"
                        + "    print(" + letterX + ")\n"
                        + "    if (" + letterX + " < " + constYall + "):\n"
                        + "        f(" + letterX + " + " + varXstep + ")\n"
                        + "        f(" + letterX + " + " + constYin + ")";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nf(" + constXin + ")";
                    prompt = context.getString(R.string.chemu_ravna_summa);
                } else {
                    prompt = context.getString(R.string.chemu_ravna_summa_pri_vyzove) + " f(" + constXin + ")?";
                }
                question.setPrompt(prompt);
                // sumPaths only adds, so pathSum is zeroed first. Example: start 2, steps 1 and 2,
                // limit 4 prints 2, 3, 4, 5, 4, and the answer is 18.
                pathSum = 0;
                sumPaths(constXin, varXstep, constYin, constYall);
                //
                // Заполняем ответы
                fillAnswers(pathSum, question);
                question.setCode(code);
                break;
            }
            ///
            // Рекурсия по двум адресам: сумма напечатанных чисел при движении вниз
            case 4: {
                //
                // Варьируемые значения
                int constXin = 2 + (int) (Math.random() * 6);
                // Template 4: f prints x and, while x > 0, calls itself with x reduced by two
                // different steps.
                int varXstep = 1 + (int) (Math.random() * 3);
                int constYin = 1 + (int) (Math.random() * 3);
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    print(" + letterX + ")\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        f(" + letterX + " - " + varXstep + ")\n"
                        + "        f(" + letterX + " - " + constYin + ")";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nf(" + constXin + ")";
                    prompt = context.getString(R.string.chemu_ravna_summa);
                } else {
                    prompt = context.getString(R.string.chemu_ravna_summa_pri_vyzove) + " f(" + constXin + ")?";
                }
                question.setPrompt(prompt);
                treeSum = 0;
                // Negative and zero values are printed as well and enter the sum. Example: x 2,
                // steps 1 and 2 prints 2, 1, 0, -1, 0, which sums to 2.
                sumTree(constXin, varXstep, constYin);
                //
                // Заполняем ответы
                fillAnswers(treeSum, question);
                question.setCode(code);
                break;
            }
            ///
            // Прямая рекурсия с накоплением результата
            case 5: {
                //
                // Варьируемые значения
                int constXin = 2 + (int) (Math.random() * 8);
                // Here varXstep is the stopping threshold (0..2), not a step; constYin is the
                // decrement.
                int varXstep = (int) (Math.random() * 3);
                int constYin = 1 + (int) (Math.random() * 5);
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " > " + varXstep + "):\n"
                        + "        return f(" + letterX + " - " + constYin + ") + (2 * " + letterX + " - 1)\n"
                        + "    return 1";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nprint(f(" + constXin + "))";
                    prompt = pickRandomPrompt();
                } else {
                    prompt = context.getString(R.string.kakoe_chislo_vernet_functsia) + " f(" + constXin + ")?";
                }
                question.setPrompt(prompt);
                // Example: x 6, threshold 1, step 2 gives 11 + 7 + 3 + 1 (the base at x 0), so
                // sumWithStepOf returns 22.
                int result  =   sumWithStepOf(constXin, varXstep, constYin);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setCode(code);
                break;
            }
            case 6: {
                //
                // Варьируемые значения
                int constXin = 2 + (int) (Math.random() * 8);
                // Template 6 is template 5 with the decrement fixed at 1, so the answer adds every
                // odd number 2x - 1 down to the threshold plus the base 1.
                int varXstep = (int) (Math.random() * 3);
                Math.random();
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " > " + varXstep + "):\n"
                        + "        return f(" + letterX + " - 1) + (2 * " + letterX + " - 1)\n"
                        + "    return 1";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nprint(f(" + constXin + "))";
                    prompt = pickRandomPrompt();
                } else {
                    prompt = context.getString(R.string.kakoe_chislo_vernet_functsia) + " f(" + constXin + ")?";
                }
                question.setPrompt(prompt);
                // Example: x 4, threshold 0 gives 7 + 5 + 3 + 1 + 1 = 17.
                int result  =   oddSumDown(constXin, varXstep);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setCode(code);
                break;
            }
            case 7: {
                //
                // Варьируемые значения
                int constXin = 2 + (int) (Math.random() * 5);
                // Template 7 multiplies (x + 1) terms while x exceeds the threshold; x is at most
                // 6, so the largest answer is 7·6·5·4·3·2 = 5040.
                int varXstep = (int) (Math.random() * 3);
                Math.random();
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " > " + varXstep + "):\n"
                        + "        return f(" + letterX + " - 1) * (" + letterX + " + 1)\n"
                        + "    return 1";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nprint(f(" + constXin + "))";
                    prompt = pickRandomPrompt();
                } else {
                    prompt = context.getString(R.string.kakoe_chislo_vernet_functsia) + " f(" + constXin + ")?";
                }
                question.setPrompt(prompt);
                // Example: x 4, threshold 1 gives 5·4·3·1 = 60.
                int result  =   productUpTo(constXin, varXstep);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setCode(code);
                break;
            }
            case 8: {
                //
                // Варьируемые значения
                int constXin = 2 + (int) (Math.random() * 5);
                // Template 8 multiplies x itself down to, but not including, the threshold.
                int varXstep = (int) (Math.random() * 3);
                Math.random();
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " > " + varXstep + "):\n"
                        + "        return f(" + letterX + " - 1) * " + letterX + "\n"
                        + "    return 1";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nprint(f(" + constXin + "))";
                    prompt = pickRandomPrompt();
                } else {
                    prompt = context.getString(R.string.kakoe_chislo_vernet_functsia) + " f(" + constXin + ")?";
                }
                question.setPrompt(prompt);
                // Example: x 5, threshold 2 gives 5·4·3 = 60; a threshold at or above x gives 1.
                int result  =   productDownTo(constXin, varXstep);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setCode(code);
                break;
            }
            ///
            // Два рекурсивных вызова в одном выражении
            case 9: {
                //
                // Варьируемые значения
                int constXin = 2 + (int) (Math.random() * 9);
                // Template 9: two recursive calls with different decrements, summed, with base 1
                // for any x ≤ 0.
                int varXstep = 2 + (int) (Math.random() * 5);
                int constYin = 1 + (int) (Math.random() * 5);
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        return f(" + letterX + " - " + varXstep + ") + f(" + letterX + " - " + constYin + ")\n"
                        + "    return 1";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nprint(f(" + constXin + "))";
                    prompt = pickRandomPrompt();
                } else {
                    prompt = context.getString(R.string.kakoe_chislo_vernet_functsia) + " f(" + constXin + ")?";
                }
                question.setPrompt(prompt);
                // Example: x 3, steps 2 and 1 give f(1) = 2 and f(2) = 3, so the answer is 5.
                int result  =   generalizedFibonacci(constXin, varXstep, constYin);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setCode(code);
                break;
            }
            case 10: {
                //
                // Варьируемые значения
                int constXin = 2 + (int) (Math.random() * 9);
                Math.random();
                Math.random();
                Math.random();
                // Template 10 is the Fibonacci-like form with decrements 1 and 2; the base returns
                // 1 for every x ≤ 0, so f(1) = 2 and f(2) = 3.
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        return f(" + letterX + " - 1) + f(" + letterX + " - 2)\n"
                        + "    return 1";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nprint(f(" + constXin + "))";
                    prompt = pickRandomPrompt();
                } else {
                    prompt = context.getString(R.string.kakoe_chislo_vernet_functsia) + " f(" + constXin + ")?";
                }
                question.setPrompt(prompt);
                // Example: f(3) = f(2) + f(1) = 5; at the maximum x of 10 the answer is 144.
                int result  =   fibonacci(constXin);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setCode(code);
                break;
            }
            ///
            // Глубина рекурсии при целочисленном делении
            case 11: {
                //
                // Варьируемые значения
                int constXin = (int) (Math.random() * 90 + 10);
                int varXstep = 2 + (int) (Math.random() * 5);
                Math.random();
                Math.random();
                String code = "def f(" + letterX + ", " + letterY + "):\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        return f(" + letterX + " // " + letterY + ", " + letterY + ") + 1\n"
                        + "    return -1";
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nprint(f(" + constXin + ", " + varXstep + "))";
                    prompt = pickRandomPrompt();
                } else {
                    prompt = context.getString(R.string.kakoe_chislo_vernet_functsia)
                            + " f(" + constXin + ", " + varXstep + ")?";
                }
                question.setPrompt(prompt);
                // Example: f(10, 3) goes 10 to 3 to 1 to 0, so -1 + 1 + 1 + 1 = 2.
                int result  =   logarithmicDepth(constXin, varXstep);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setCode(code);
                break;
            }
            ///
            // Печать до и после рекурсивного вызова
            case 12: {
                int constXin = (int) (Math.random() * 20 + 1);
                int varXstep = (int) (Math.random() * 15) + 1;
                // constYin falls in -constXin..constXin - 1, so it can be negative and the
                // recursion can reach negative values.
                int constYin = -constXin + (int) (Math.random() * (constXin * 2));
                // Each call prints x once before and once after the recursive call, so every
                // visited value appears twice; that is why countPositiveSteps adds 2 per positive
                // value. Example: start 5, step 3, limit 0 visits 5, 2, -1, so the answer is 4.
                String code = "def f(" + letterX + "):\n"
                        + "    print(" + letterX + ")\n"
                        + "    if (" + letterX + " > " + constYin + "):\n"
                        + "        f(" + letterX + " - " + varXstep + ")\n"
                        + "    print(" + letterX + ")\n\n"
                        + "f(" + constXin + ")";
                //
                // Рассчитываем и заполняем ответы
                fillAnswers(countPositiveSteps(constXin, varXstep, constYin, 0), question);
                question.setPrompt(context.getString(R.string.skolko_vsego_polozhitelnih));
                question.setCode(code);
                break;
            }
            case 13: {
                int constXin = (int) (Math.random() * 20 + 1);
                int varXstep = (int) (Math.random() * 15) + 1;
                int constYin = -constXin + (int) (Math.random() * (constXin * 2));
                // Same program as template 12, but the answer counts printed negatives. With 5, 3,
                // 0 only -1 is negative, which is printed twice, so the answer is 2.
                String code = "def f(" + letterX + "):\n"
                        + "    print(" + letterX + ")\n"
                        + "    if (" + letterX + " > " + constYin + "):\n"
                        + "        f(" + letterX + " - " + varXstep + ")\n"
                        + "    print(" + letterX + ")\n\n"
                        + "f(" + constXin + ")";
                //
                // Рассчитываем и заполняем ответы
                fillAnswers(countNegativeSteps(constXin, varXstep, constYin, 0), question);
                question.setPrompt(context.getString(R.string.skolko_vsego_otricatelnih));
                question.setCode(code);
                break;
            }
            case 14: {
                int constXin = (int) (Math.random() * 20 + 1);
                int varXstep = (int) (Math.random() * 5) + 1;
                // The limit here is 0..constXin - 1, always below the start, so at least one
                // recursive call happens.
                int constYin = (int) (Math.random() * constXin);
                // Every call prints two numbers, so the count starts at 2 for the first call and
                // grows by 2 per recursion. Example: 5, step 3, limit 0 visits 5, 2, -1, which
                // gives 6.
                String code = "def f(" + letterX + "):\n"
                        + "    print(" + letterX + ")\n"
                        + "    if (" + letterX + " > " + constYin + "):\n"
                        + "        f(" + letterX + " - " + varXstep + ")\n"
                        + "    print(" + letterX + ")\n\n"
                        + "f(" + constXin + ")";
                //
                // Рассчитываем и заполняем ответы
                fillAnswers(countStepsUntil(constXin, varXstep, constYin, 2), question);
                question.setPrompt(context.getString(R.string.skolko_vsego_chisel));
                question.setCode(code);
                break;
            }
            case 15: {
                int constXin = (int) (Math.random() * 20 + 1);
                // callArg is drawn independently of constXin: the outermost call prints its own
                // argument last, whatever the limit or step.
                int callArg = (int) (Math.random() * 20) + 1;
                int varXstep = (int) (Math.random() * 5) + 1;
                int constYin = (int) (Math.random() * constXin);
                String code = "def f(" + letterX + "):\n"
                        + "    print(" + letterX + ")\n"
                        + "    if (" + letterX + " > " + constYin + "):\n"
                        + "        f(" + letterX + " - " + varXstep + ")\n"
                        + "    print(" + letterX + ")";
                //
                // Последнее напечатанное число равно аргументу первого вызова
                if (randomInt(2) >= 1) {
                    // In this branch the program text carries no call, and the asked-about
                    // argument appears only in the prompt.
                    question.setPrompt(context.getString(R.string.kakoe_poslednee_vyzov) + " f(" + callArg + ")?");
                    fillAnswers(callArg, question);
                } else {
                    // In this branch the call f(constXin) is appended, so the answer is constXin.
                    code = code + "\n\nf(" + constXin + ")";
                    question.setPrompt(context.getString(R.string.kakoe_poslednee_chislo));
                    fillAnswers(constXin, question);
                }
                question.setCode(code);
                break;
            }
            ///
            // Наибольший общий делитель
            case 16: {
                int constXin = (int) (Math.random() * 20 + 10);
                // Template 16 runs Euclid's remainder algorithm; with both inputs positive the
                // recursion ends with one argument 0, and the returned sum equals the other, which
                // is the greatest common divisor.
                int constYin = (int) (Math.random() * 20) + 20;
                Math.random();
                Math.random();
                String body = "def f(" + letterX + ", " + letterY + "):\n"
                        + "    if (" + letterX + " != 0 and " + letterY + " != 0):\n"
                        + "        return f(" + letterY + ", " + letterX + " % " + letterY + ")\n";
                // x + y and y + x give the same number, so both spellings share one answer.
                String code = randomInt(2) < 1
                        ? body + "    return " + letterX + " + " + letterY
                        : body + "    return " + letterY + " + " + letterX;
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nprint(f(" + constXin + ", " + constYin + "))";
                    prompt = pickRandomPrompt();
                } else {
                    prompt = context.getString(R.string.kakoe_chislo_vernet_functsia)
                            + " f(" + constXin + ", " + constYin + ")?";
                }
                question.setPrompt(prompt);
                // Example: f(12, 20) goes to (20, 12), (12, 8), (8, 4), (4, 0), so the answer is
                // 4.
                int result  =   gcdModulo(constXin, constYin);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setCode(code);
                break;
            }
            case 17: {
                int constXin = (int) (Math.random() * 20 + 10);
                int constYin = (int) (Math.random() * 20) + 20;
                Math.random();
                Math.random();
                // Template 17 subtracts the smaller argument from the larger until they are equal
                // and returns that value; the print lines do not change the returned number.
                String code = "def f(" + letterX + ", " + letterY + "):\n"
                        + "    if (" + letterY + " < " + letterX + "):\n"
                        + "        print((" + letterY + " % " + letterX + ") * 2 - " + letterY + ")\n"
                        + "        return f(" + letterX + " - " + letterY + ", " + letterY + ")\n"
                        + "    elif (" + letterX + " < " + letterY + "):\n"
                        + "        print(" + letterY + " + " + letterX + ")\n"
                        + "        return f(" + letterX + ", " + letterY + " - " + letterX + ")\n"
                        + "    return " + letterX;
                //
                // Получаем подходящее вопросительное предложение
                String prompt;
                if (randomInt(2) < 1) {
                    code = code + "\n\nprint(f(" + constXin + ", " + constYin + "))";
                    prompt = pickRandomPrompt();
                } else {
                    prompt = context.getString(R.string.kakoe_chislo_vernet_functsia)
                            + " f(" + constXin + ", " + constYin + ")?";
                }
                question.setPrompt(prompt);
                // Example: (12, 20) goes to (12, 8), (4, 8), (4, 4), so the answer is 4.
                int result  =   gcdSubtractive(constXin, constYin);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setCode(code);
                break;
            }
            case 18: {
                int constXin = (int) (Math.random() * 20 + 10);
                int constYin = (int) (Math.random() * 20) + 20;
                Math.random();
                Math.random();
                String code = "def f(" + letterX + ", " + letterY + "):\n"
                        + "    if (" + letterX + " > " + letterY + "):\n"
                        + "        return f(" + letterX + " - " + letterY + ", " + letterY + ")\n"
                        + "    elif (" + letterY + " > " + letterX + "):\n"
                        + "        return f(" + letterX + ", " + letterY + " - " + letterX + ")\n"
                        + "    return " + letterX + "\n\n"
                        + "print(f(" + constXin + ", " + constYin + "))";
                // Same subtractive GCD as template 17, without print lines and with the call
                // always included in the code.
                int result  =   gcdSubtractive(constXin, constYin);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setPrompt( pickRandomPrompt() );
                question.setCode(code);
                break;
            }
            ///
            // Сумма убывающего ряда
            case 19: {
                int constXin = (int) (Math.random() * 10 + 1);
                // Template 19 sums x, x - step and so on while the value stays positive; the step
                // is 2..6.
                int varXstep = (int) (Math.random() * 5) + 2;
                Math.random();
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " <= 0):\n"
                        + "        return 0\n"
                        + "    return f(" + letterX + " - " + varXstep + ") + " + letterX + "\n\n"
                        + "print(f(" + constXin + "))";
                // Example: x 7, step 3 gives 7 + 4 + 1 + 0 = 12.
                int result  =   sumDescendingSeries(constXin, varXstep);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setPrompt( pickRandomPrompt() );
                question.setCode(code);
                break;
            }
            ///
            // Ветвление по делимости
            case 20: {
                int constXin = (int) (Math.random() * 35 + 10);
                // The branch is chosen by divisibility by this divisor (2..5); printShift only
                // changes the text of the extra print.
                int divisor = (int) (Math.random() * 4) + 2;
                int printShift = (int) (Math.random() * 6) + 2;
                int varXstep = (int) (Math.random() * 3) + 1;
                int varYstep = (int) (Math.random() * 5) + 1;
                // The last printed number always comes from the first print of the final call,
                // where x < 1, so the answer is that x minus 1; the extra print in the divisible
                // branch is always followed by another call.
                String code = "def f(" + letterX + "):\n"
                        + "    print(" + letterX + " - 1)\n"
                        + "    if (" + letterX + " < 1):\n"
                        + "        return 0\n"
                        + "    elif (" + letterX + " % " + divisor + " == 0):\n"
                        + "        print(" + letterX + " - " + printShift + ")\n"
                        + "        return f(" + letterX + " - " + varXstep + ")\n"
                        + "    return f(" + letterX + " - " + varYstep + ")\n\n"
                        + "f(" + constXin + ")";
                //
                // Рассчитываем и заполняем ответы
                fillAnswers(countdownWithSteps(constXin, divisor, printShift, varXstep, varYstep), question);
                // Example: start 10, divisor 3, steps 2 (divisible) and 4 (otherwise) visit 10, 6,
                // 4, 0, so the last printed number is -1.
                question.setPrompt(context.getString(R.string.kakoe_poslednee_chislo));
                question.setCode(code);
                break;
            }
            case 21: {
                int constXin = (int) (Math.random() * 35 + 10);
                int constYin = (int) (Math.random() * 4) + 2;
                // The step is the divisor + 1, so after one step (x + step) % divisor equals 1;
                // the recursion therefore goes at most one level deep.
                int varXstep = constYin + 1;
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " % " + constYin + " == 0):\n"
                        + "        return f(" + letterX + " + " + varXstep + ")\n"
                        + "    return " + letterX + " // " + (varXstep * 2) + "\n\n"
                        + "print(f(" + constXin + "))";
                // Example: x 12, divisor 3, step 4: 12 is divisible, so 16 follows, and 16 // 8 =
                // 2.
                int result  =   growUntilDivisible(constXin, constYin, varXstep);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setPrompt( pickRandomPrompt() );
                question.setCode(code);
                break;
            }
            case 22: {
                int constXin = (int) (Math.random() * 35 + 10);
                int constYin = (int) (Math.random() * 4) + 2;
                // Subtracting divisor + 1 from a multiple leaves remainder divisor - 1, and x ≥ 10
                // keeps the value positive after one step, so Python // and Java / agree.
                int varXstep = constYin + 1;
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " % " + constYin + " == 0):\n"
                        + "        return f(" + letterX + " - " + varXstep + ")\n"
                        + "    return " + letterX + " // " + varXstep + "\n\n"
                        + "print(f(" + constXin + "))";
                // Example: x 12, divisor 3, step 4: 12 gives 8, and 8 // 4 = 2.
                int result  =   reduceByDivisor(constXin, constYin, varXstep);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setPrompt( pickRandomPrompt() );
                question.setCode(code);
                break;
            }
            ///
            // Факториал
            case 23: {
                // x is 1..6, so the factorial stays at most 720.
                int constXin = (int) (Math.random() * 6 + 1);
                Math.random();
                Math.random();
                Math.random();
                String code = "def f(" + letterX + "):\n"
                        + "    if (" + letterX + " == 0):\n"
                        + "        return 1\n"
                        + "    return f(" + letterX + " - 1) * " + letterX + "\n\n"
                        + "print(f(" + constXin + "))";
                // Example: f(4) = 24.
                int result  =   factorial(constXin);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setPrompt( pickRandomPrompt() );
                question.setCode(code);
                break;
            }
            ///
            // Аккумулирующая рекурсия с двумя параметрами
            case 24: {
                int constXin = (int) (Math.random() * 8 + 2);
                int constYin = (int) (Math.random() * 10) + 2;
                // Template 24 passes x - step and y + x, so y collects every visited positive x.
                int varXstep = (int) (Math.random() * 3) + 1;
                String code = "def f(" + letterX + ", " + letterY + "):\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        return f(" + letterX + " - " + varXstep + ", " + letterY + " + " + letterX + ")\n"
                        + "    else:\n"
                        + "        return " + letterY + "\n\n"
                        + "print(f(" + constXin + ", " + constYin + "))";
                // Example: f(5, 2) with step 2 goes to (3, 7), (1, 10), (-1, 11), and the answer
                // is 11.
                int result  =   accumulateDescending(constXin, constYin, varXstep);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setPrompt( pickRandomPrompt() );
                question.setCode(code);
                break;
            }
            case 25: {
                int constXin = (int) (Math.random() * 8 + 2);
                int constYin = (int) (Math.random() * 10) + 2;
                // In templates 25 and 26, varXstep changes y and varYstep decrements x, which is
                // the reverse of how the helper's parameters are named.
                int varXstep = (int) (Math.random() * 5) + 1;
                int varYstep = (int) (Math.random() * 3) + 1;
                String code = "def f(" + letterX + ", " + letterY + "):\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        return f(" + letterX + " - " + varYstep + ", " + letterY + " - " + varXstep + ")\n"
                        + "    else:\n"
                        + "        return " + letterY + "\n\n"
                        + "print(f(" + constXin + ", " + constYin + "))";
                // Example: x 5, y 10, y step 3, x step 2 goes to (3, 7), (1, 4), (-1, 1), and the
                // answer is 1.
                int result  =   accumulateSubtracting(constXin, constYin, varXstep, varYstep);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setPrompt( pickRandomPrompt() );
                question.setCode(code);
                break;
            }
            case 26: {
                int constXin = (int) (Math.random() * 8 + 2);
                int constYin = (int) (Math.random() * 10) + 2;
                int varXstep = (int) (Math.random() * 5) + 1;
                int varYstep = (int) (Math.random() * 3) + 1;
                String code = "def f(" + letterX + ", " + letterY + "):\n"
                        + "    if (" + letterX + " > 0):\n"
                        + "        return f(" + letterX + " - " + varYstep + ", " + letterY + " + " + varXstep + ")\n"
                        + "    else:\n"
                        + "        return " + letterY + "\n\n"
                        + "print(f(" + constXin + ", " + constYin + "))";
                // Example with the same numbers but adding gives (3, 13), (1, 16), (-1, 19), and
                // the answer is 19.
                int result  =   accumulateAdding(constXin, constYin, varXstep, varYstep);
                //
                // Заполняем ответы
                fillAnswers(result, question);
                question.setPrompt( pickRandomPrompt() );
                question.setCode(code);
                break;
            }
            default:
                break;
        }
        // Each of the 27 cases has set the prompt, the code and the options on question before
        // this return.
        return question;
    }
    //
    // Возвращает случайный выбор одного из возможных вопросов к программе
    public  String                  pickRandomPrompt() {
        // All ten strings are loaded on every call; one is chosen uniformly.
        String []   allPrompts = {
                context.getString(R.string.questTest_kakoe_chislo01),
                context.getString(R.string.questTest_kakoe_chislo02),
                context.getString(R.string.questTest_kakoe_chislo03),
                context.getString(R.string.questTest_kakoe_chislo04),
                context.getString(R.string.questTest_kakoe_chislo05),
                context.getString(R.string.questTest_kakoe_chislo06),
                context.getString(R.string.questTest_kakoe_chislo07),
                context.getString(R.string.questTest_kakoe_chislo08),
                context.getString(R.string.questTest_kakoe_chislo09),
                context.getString(R.string.questTest_kakoe_chislo10),
        };
        // Math.random() is below 1, so the index stays in 0..9.
        return allPrompts[(int)(Math.random() * allPrompts.length)];
    }
    //
    // Шаблоны рекурсии _________________________________________________________
    //
    ///
    // Аккумулирующая рекурсия
    public int                  accumulateAdding(int constXin, int varXstep, int constYin, int varYstep) {
        // The parameters map to the generated code as x, y, y-increment, x-decrement; x must fall
        // by a positive amount for the recursion to end, which the callers' draws of 1..3 ensure.
        if (constXin > 0) {
            return accumulateAdding(constXin - varYstep, varXstep + constYin, constYin, varYstep);
        }
        return varXstep;
    }
    //
    ///
    public int                  accumulateSubtracting(int constXin, int varXstep, int constYin, int varYstep) {
        // Same mapping as accumulateAdding, with the y amount subtracted each step instead.
        if (constXin > 0) {
            return accumulateSubtracting(constXin - varYstep, varXstep - constYin, constYin, varYstep);
        }
        return varXstep;
    }
    //
    ///
    public int                  accumulateDescending(int constXin, int varXstep, int constYin) {
        // The current x is added to the accumulator before it is decremented, so the result is the
        // start y plus every positive x visited.
        if (constXin > 0) {
            return accumulateDescending(constXin - constYin, varXstep + constXin, constYin);
        }
        return varXstep;
    }
    //
    ///
    public int                  factorial(int constXin) {
        // Expects a non-negative argument, since only 0 ends the recursion; the only caller passes
        // 1..6.
        if (constXin == 0) {
            return 1;
        }
        return factorial(constXin - 1) * constXin;
    }
    //
    ///
    public int                  reduceByDivisor(int result, int constYin, int varXstep) {
        // The divisor must be nonzero. A multiple is decreased by the step, and the first
        // non-multiple is divided by the same step.
        if ((result % constYin) == 0) {
            return reduceByDivisor(result - varXstep, constYin, varXstep);
        }
        return result / varXstep;
    }
    //
    ///
    public int                  growUntilDivisible(int constXin, int constYin, int varXstep) {
        // Increases x by the step while it is a multiple; the final value is divided by twice the
        // step, matching "x // (2 * step)" in the code.
        if ((constXin % constYin) == 0) {
            return growUntilDivisible(constXin + varXstep, constYin, varXstep);
        }
        return constXin / (varXstep * 2);
    }
    //
    ///
    public int                  countdownWithSteps(int constXin, int constYin, int varXstep, int varYstep, int varValueStep) {
        // Base case: the final call prints x - 1 as its first print and returns 0, so x - 1 is the
        // last printed number.
        if (constXin < 1) {
            return constXin - 1;
        }
        // The divisible branch uses varYstep (the caller's varXstep) and the other branch uses
        // varValueStep (the caller's varYstep); varXstep is passed through unchanged and does not
        // enter the result.
        if ((constXin % constYin) == 0)  {
            return countdownWithSteps(constXin - varYstep, constYin, varXstep, varYstep, varValueStep);
        }
        return countdownWithSteps(constXin - varValueStep, constYin, varXstep, varYstep, varValueStep);
    }
    //
    ///
    public int                  sumDescendingSeries(int constXin, int constYin) {
        // Any non-positive value ends the series with 0, so overshooting below 0 adds nothing.
        if (constXin <= 0) {
            return 0;
        }
        return sumDescendingSeries(constXin - constYin, constYin) + constXin;
    }
    //
    ///
    public int                  gcdSubtractive(int constXin, int constYin) {
        // Both arguments must be positive; the larger one drops by the smaller until they are
        // equal, and that common value is returned.
        if (constXin > constYin) {
            constXin -= constYin;
        }
        else if (constXin < constYin) {
            constYin -= constXin;
        }
        else {
            return constXin;
        }
        return gcdSubtractive(constXin, constYin);
    }
    //
    ///
    public int                  gcdModulo(int constXin, int constYin) {
        // When either argument is 0, the sum equals the other, so one return covers both orders.
        if (constXin != 0 && constYin != 0) {
            return gcdModulo(constYin, constXin % constYin);
        }
        return constXin + constYin;
    }
    //
    ///
    public int                  countStepsUntil(int constXin, int varXstep, int constYin, int varYstep) {
        // The count grows by 2 per further call, because each call prints twice; the caller's
        // initial 2 accounts for the first call.
        if (constXin > constYin) {
            return countStepsUntil(constXin - varXstep, varXstep, constYin, varYstep + 2);
        }
        return varYstep;
    }
    //
    ///
    public  int                 countNegativeSteps(int constXin, int varXstep, int constYin, int varYstep) {
        // The check runs before the limit test, so the final call's value counts too when it is
        // negative.
        if (constXin < 0) {
            varYstep += 2;
        }
        if (constXin > constYin) {
            return countNegativeSteps(constXin - varXstep, varXstep, constYin, varYstep);
        }
        return varYstep;
    }
    //
    ///
    public int                  countPositiveSteps(int constXin, int varXstep, int constYin, int varYstep) {
        // Like countNegativeSteps but for values above 0; zero is counted by neither.
        if (constXin > 0) {
            varYstep += 2;
        }
        if (constXin > constYin) {
             return countPositiveSteps(constXin - varXstep, varXstep, constYin, varYstep);
        }
        return varYstep;
    }
    //
    ///
    public int                  logarithmicDepth(int constXin, int varXstep) {
        // The divisor must be at least 2 for x to shrink; callers pass 2..6.
        if (constXin > 0) {
            return logarithmicDepth(constXin / varXstep, varXstep) + 1;
        }
        return -1;
    }
    //
    ///
    public int                  fibonacci(int constXin) {
        // Every x ≤ 0 returns 1, so negative arguments from the second call end at once.
        if (constXin > 0) {
            return fibonacci( constXin - 1 ) + fibonacci( constXin  - 2 );
        }
        return 1;
    }
    //
    ///
    public int                  generalizedFibonacci(int constXin, int varXstep, int strideOffset) {
        // Both decrements must be positive for termination; callers pass 2..6 and 1..5.
        if (constXin > 0) {
            return generalizedFibonacci(constXin - varXstep, varXstep, strideOffset) + generalizedFibonacci(constXin - strideOffset, varXstep, strideOffset);
        }
        return 1;
    }
    //
    ///
    public int                  productDownTo(int constXin, int varXstep) {
        // Multiplies the values from x down to threshold + 1; at or below the threshold the result
        // is 1.
        if (constXin > varXstep) {
            return productDownTo(constXin - 1, varXstep) * constXin;
        }
        return 1;
    }
    //
    ///
    public int                  productUpTo(int constXin, int varXstep) {
        // Multiplies (value + 1) for each value above the threshold, matching "f(x - 1) * (x + 1)"
        // in the code.
        if (constXin > varXstep) {
            return (constXin + 1) * productUpTo(constXin - 1, varXstep);
        }
        return 1;
    }
    //
    ///
    public int                  oddSumDown    (int constXin, int varXstep) {
        // Adds 2x - 1 for each value from x down to threshold + 1, plus 1 from the base.
        if (constXin > varXstep) {
            return constXin * 2 - 1 + oddSumDown(constXin - 1, varXstep);
        }
        return 1;
    }
    //
    ///
    public int                  sumWithStepOf(int constXin, int varXstep, int constYin) {
        // Same as oddSumDown but with a decrement of constYin, which must be positive for the
        // recursion to end.
        if (constXin > varXstep) {
            return (2 * constXin - 1) + sumWithStepOf(constXin - constYin, varXstep, constYin);
        }
        return 1;
    }
    //
    ///
    public void                 sumTree(int constXin, int varXstep, int constYin) {
        // The value is added before the test, so the leaves (values ≤ 0) are included, matching
        // the print before the if.
        treeSum += constXin;
        if (constXin > 0) {
            sumTree(constXin - varXstep, varXstep, constYin); // Рекурсия
            sumTree(constXin - constYin, varXstep, constYin); // Рекурсия
        }
    }
    //
    ///
    public void                 sumPaths(int constXin, int varXstep, int constYin, int constYall) {
        // Both steps must be positive so each branch reaches the limit; values at or above the
        // limit are added but do not branch.
        pathSum += constXin;
        if (constXin < constYall) {
            sumPaths(constXin + varXstep, varXstep, constYin, constYall); // Рекурсия
            sumPaths(constXin + constYin, varXstep, constYin, constYall); // Рекурсия
        }
    }
    //
    ///
    public int                  countStepsDown(int constXin, int varXstep, int constYin) {
        // Starts at 1, the value of f for x ≤ 0, and keeps it when x is not positive.
        int result = 1;
        //
        // Значение f(x) = g(x // step) - x при x > 0, иначе 1
        if (constXin > 0) {
            // Java / and Python // agree here because x is positive.
            int calc = constXin / varXstep;
            // When x < step, calc is 0, so g(0) = 1 is used; that is the initial value of result.
            if (calc > 0) {
                result = sumDownByStep(calc - constYin, varXstep, constYin) + calc;
            }
            // Subtracting x last applies the "- x" of f after g's value is known.
            result -= constXin;
        }
        return result;
    }
    //
    ///
    public int                  sumDownByStep(int si, int varXstep, int constYin) {
        //
        // Значение g(x) = g(x - step) + x при x > 0, иначе 1
        if (si > 0) {
            // Computes g: adds each positive value reached by stepping down constYin, plus 1 from
            // the base.
            return sumDownByStep(si - constYin, varXstep, constYin) + si;
        }
        return 1;
    }
    //
    ///
    public int                  countStepsUp(int constXin, int varXstep, int constYin)   {
        // Mirror of countStepsDown with the signs of f and g reversed.
        int result = 1;
        //
        // Значение f(x) = g(x // step) + x при x > 0, иначе 1
        if (constXin > 0) {
            int calc = constXin / varXstep;
            if (calc > 0) {
                // g(calc) is differenceChain on calc - constYin minus calc, with the first step of
                // g unrolled here.
                result = differenceChain(calc - constYin, varXstep, constYin) - calc;
            }
            // Adds x for the "+ x" of f; when calc is 0, the result is 1 + x.
            result +=  constXin;
        }
        return result;
    }
    //
    ///
    public int                  differenceChain (int si, int varXstep, int constYin)  {
        //
        // Значение g(x) = g(x - step) - x при x > 0, иначе 1
        if (si > 0) {
            // Computes g: subtracts each positive value reached by stepping down constYin from the
            // base 1.
            return differenceChain(si - constYin, varXstep, constYin) - si;
        }
        return 1;
    }
    ///
    // Вспомогательные методы ______________________________________________________
    //
    // Считает вызовы, печатающие "$", во взаимной рекурсии f и g
    public void                 countCalls(int n, int obj, int cal) {
        // n plays the role of f's argument; f does nothing for n ≤ 0, so nothing is counted.
        if (n > 0) {
            // k is g's argument, obtained by subtracting f's step.
            int k = n - obj;
            callCount++;
            // g calls f again only while its argument exceeds 1; that call passes k - cal.
            if (k > 1) {
                countCalls(k - cal, obj, cal);
            }
        }
    }
    //
    // Случайное целое от 0 до bound - 1
    public final int            randomInt(int bound) {
        // bound 0 gives 0, and bound 1 always gives 0.
        return (int) (Math.random() * bound);
    }
    //
    // Заполняет четыре варианта ответа рядом с правильным и перемешивает их
    public final Quest          fillAnswers(int result, Quest quest) {
        // Each pattern fills the four slots with the correct value and three different nearby
        // offsets, so the options are always distinct.
        int[] answers = new int[4];
        // Eight offset patterns are picked uniformly; some lean above the answer and some below.
        int pattern = (int) (Math.random() * 8);
        if (pattern == 0) {
            answers[0] = result;
            answers[1] = result + 1;
            answers[2] = result - 1;
            answers[3] = result + 2;
        } else if (pattern == 1) {
            answers[0] = result;
            answers[1] = result + 1;
            answers[2] = result + 2;
            answers[3] = result + 3;
        } else if (pattern == 2) {
            answers[0] = result;
            answers[1] = result - 1;
            answers[2] = result - 2;
            answers[3] = result - 3;
        } else if (pattern == 3) {
            answers[0] = result;
            answers[1] = result - 1;
            answers[2] = result + 1;
            answers[3] = result - 2;
        } else if (pattern == 4) {
            answers[0] = result;
            answers[1] = result + 2;
            answers[2] = result - 2;
            answers[3] = result + 4;
        } else if (pattern == 5) {
            answers[0] = result;
            answers[1] = result + 2;
            answers[2] = result + 4;
            answers[3] = result + 6;
        } else if (pattern == 6) {
            answers[0] = result;
            answers[1] = result - 2;
            answers[2] = result - 4;
            answers[3] = result - 8;
        } else if (pattern == 7) {
            answers[0] = result;
            answers[1] = result - 2;
            answers[2] = result + 1;
            answers[3] = result - 6;
        }
        //
        // Перемешиваем варианты
        for (int swap = 0; swap < 5; swap++) {
            // Five random swaps, where first and second may coincide, so some swaps leave the
            // order unchanged and the correct value can stay in any slot, including the first.
            int first = (int) (Math.random() * 4);
            int second = (int) (Math.random() * 4);
            int tmp = answers[first];
            answers[first] = answers[second];
            answers[second] = tmp;
        }
        // The options are stored as decimal text in the shuffled order.
        quest.option1 = "" + answers[0];
        quest.option2 = "" + answers[1];
        quest.option3 = "" + answers[2];
        quest.option4 = "" + answers[3];
        // The right answer uses the same decimal text as its option, so it equals exactly one of
        // option1 to option4.
        quest.rightAnswer = "" + result;
        return quest;
    }
}
