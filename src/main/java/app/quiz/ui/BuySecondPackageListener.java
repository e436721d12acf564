package app.quiz.ui;

import android.view.View;

import com.revenuecat.purchases.Package;

import java.util.List;

/**
 * Слушатель, вызываемый при нажатии на кнопку покупки второго пакета
 */
public class BuySecondPackageListener implements View.OnClickListener {
    // Всплывающее окно, список покупок
    public final CoinsDialog coinsDialog;
    public final List packages;

    /**
     * Конструктор обработчика покупки
     *
     * @param coinsDialog всплывающее окно
     * @param packages    список покупок
     */
    public BuySecondPackageListener(CoinsDialog coinsDialog, List packages) {
        this.coinsDialog = coinsDialog;
        this.packages = packages;
    }

    /**
     * Needs at least two packages. Otherwise get(1) throws before dismiss. The dialog closes as
     * soon as purchase2 returns.
     */
    @Override
    public void onClick(View view) {
        // Воспроизвести звук, попытаться купить пакет
        QuizUtils.playSound(1, coinsDialog.activity.getApplicationContext());
        coinsDialog.coinState.purchase2((Package) packages.get(1));
        coinsDialog.dialog.dismiss();
    }
}
