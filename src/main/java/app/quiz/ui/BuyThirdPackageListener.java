package app.quiz.ui;

import android.view.View;

import com.revenuecat.purchases.Package;

import java.util.List;

/**
 * Слушатель, вызываемый при нажатии на кнопку покупки третьего пакета
 */
public class BuyThirdPackageListener implements View.OnClickListener {
    // Всплывающее окно, список покупок
    public final CoinsDialog coinsDialog;
    public final List packages;

    /**
     * Конструктор обработчика покупки
     *
     * @param coinsDialog всплывающее окно
     * @param packages    список покупок
     */
    public BuyThirdPackageListener(CoinsDialog coinsDialog, List packages) {
        this.coinsDialog = coinsDialog;
        this.packages = packages;
    }

    /**
     * Needs at least three packages. Otherwise get(2) throws before dismiss. The dialog closes as
     * soon as purchase2 returns.
     */
    @Override
    public void onClick(View view) {
        // Воспроизвести звук
        QuizUtils.playSound(1, coinsDialog.activity.getApplicationContext());
        // Попытаться купить пакет
        coinsDialog.coinState.purchase2((Package) packages.get(2));
        coinsDialog.dialog.dismiss();
    }
}
