# Layout "dialogpesquisacliente", read by PanelWrapper.LoadLayout (stubs/): one view per line,
# Type Name left top width height [text], positions and sizes in dip, UTF-8.
Label Label_Pesquisa 10 10 260 30 Nome ou código do cliente:
EditText EditText_Pesquisa 10 45 260 50
CheckBox CheckBox_Pesquisa 10 105 260 40 Começa com
